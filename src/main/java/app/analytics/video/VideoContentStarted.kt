/*
 * Defines a video-start analytics event record and a custom kotlinx.serialization serializer that
 * converts it to and from a structured format with snake_case keys. Serializer.serialize opens a
 * structure and passes it to the companion's write, which emits the 22 elements by index.
 * deserialize reads them back either in fixed order or by index, and tracks a bitmask of the
 * indices it has read. The descriptor's element order, the constructor's parameter order,
 * childSerializers and every index used in write and deserialize must agree; for example, index 11
 * is keywords in all of them. The opt-in is needed because GeneratedSerializer and
 * throwMissingFieldException are internal API.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package app.analytics.video

import kotlinx.datetime.LocalDateTime as ReleaseDate
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer as ReleaseDateSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Immutable record of one video-start event. Nullable properties may be left out of the input and
 * output; every other property must be present when decoding.
 */
@Serializable(with = VideoContentStarted.Serializer::class)
data class VideoContentStarted(
    val airdate: ReleaseDate,
    val assetID: String,
    val audioLocale: String?,
    val bitrate: Int,
    val captionLocale: String?,
    val channel: String?,
    val description: String,
    val episode: String,
    val framerate: Double,
    val fullEpisode: Boolean?,
    val genre: String?,
    val keywords: List<String>?,
    val livestream: Boolean,
    val podId: String?,
    val position: Int,
    val program: String,
    val publisher: String,
    val season: String,
    val sessionId: String,
    val title: String,
    val totalLength: Int,
    val videoPlayer: String?
) {
    /**
     * Holds the shared serializer table and the encoding routine that Serializer.serialize
     * delegates to.
     */
    companion object {
        /**
         * Per-element serializers, indexed like the descriptor. Only index 11 (keywords) needs an
         * entry, because a List cannot go through a primitive encode call. write, childSerializers
         * and deserialize all read slot 11, so moving keywords means moving this entry too.
         */
        val serializers: Array<KSerializer<*>?> =
            arrayOf(null, null, null, null, null, null, null, null, null, null, null, ListSerializer(String.serializer()), null, null, null, null, null, null, null, null, null, null)

        /**
         * Writes all fields in descriptor order into a structure that the caller has already
         * opened and will close. Non-null properties are always written. Each nullable property is
         * written only when it is non-null or when the format asks for defaults through
         * shouldEncodeElementDefault. So under default settings a null genre is absent from the
         * output, and decoding turns it back into null.
         */
        fun write(self: VideoContentStarted, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // airdate goes through the ISO-8601 LocalDateTime serializer, which matches the
            // descriptor entry built from that serializer's own descriptor.
            output.encodeSerializableElement(serialDesc, 0, ReleaseDateSerializer, self.airdate)
            output.encodeStringElement(serialDesc, 1, self.assetID)
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.audioLocale != null) {
                output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), self.audioLocale)
            }
            output.encodeIntElement(serialDesc, 3, self.bitrate)
            if (output.shouldEncodeElementDefault(serialDesc, 4) || self.captionLocale != null) {
                output.encodeNullableSerializableElement(serialDesc, 4, String.serializer(), self.captionLocale)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 5) || self.channel != null) {
                output.encodeNullableSerializableElement(serialDesc, 5, String.serializer(), self.channel)
            }
            output.encodeStringElement(serialDesc, 6, self.description)
            output.encodeStringElement(serialDesc, 7, self.episode)
            output.encodeDoubleElement(serialDesc, 8, self.framerate)
            if (output.shouldEncodeElementDefault(serialDesc, 9) || self.fullEpisode != null) {
                output.encodeNullableSerializableElement(serialDesc, 9, Boolean.serializer(), self.fullEpisode)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 10) || self.genre != null) {
                output.encodeNullableSerializableElement(serialDesc, 10, String.serializer(), self.genre)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 11) || self.keywords != null) {
                // The unchecked cast holds only because slot 11 contains
                // ListSerializer(String.serializer()).
                output.encodeNullableSerializableElement(serialDesc, 11, serializers[11] as KSerializer<List<String>>, self.keywords)
            }
            output.encodeBooleanElement(serialDesc, 12, self.livestream)
            if (output.shouldEncodeElementDefault(serialDesc, 13) || self.podId != null) {
                output.encodeNullableSerializableElement(serialDesc, 13, String.serializer(), self.podId)
            }
            output.encodeIntElement(serialDesc, 14, self.position)
            output.encodeStringElement(serialDesc, 15, self.program)
            output.encodeStringElement(serialDesc, 16, self.publisher)
            output.encodeStringElement(serialDesc, 17, self.season)
            output.encodeStringElement(serialDesc, 18, self.sessionId)
            output.encodeStringElement(serialDesc, 19, self.title)
            output.encodeIntElement(serialDesc, 20, self.totalLength)
            if (output.shouldEncodeElementDefault(serialDesc, 21) || self.videoPlayer != null) {
                output.encodeNullableSerializableElement(serialDesc, 21, String.serializer(), self.videoPlayer)
            }
        }
    }

    object Serializer : GeneratedSerializer<VideoContentStarted> {
        /**
         * Element names set the wire keys; for example, assetID is written as asset_id. The
         * elements marked isOptional are exactly the nullable ones. Which elements are required
         * here must match the 0x1fd1cb mask in deserialize, where each non-optional index is a set
         * bit.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.ixdetix.analytics.capability.eventreporter.events.video.VideoContentStarted") {
            element("airdate", ReleaseDateSerializer.descriptor)
            element<String>("asset_id")
            element<String?>("audio_locale", isOptional = true)
            element<Int>("bitrate")
            element<String?>("caption_locale", isOptional = true)
            element<String?>("channel", isOptional = true)
            element<String>("description")
            element<String>("episode")
            element<Double>("framerate")
            element<Boolean?>("full_episode", isOptional = true)
            element<String?>("genre", isOptional = true)
            element<List<String>?>("keywords", isOptional = true)
            element<Boolean>("livestream")
            element<String?>("pod_id", isOptional = true)
            element<Int>("position")
            element<String>("program")
            element<String>("publisher")
            element<String>("season")
            element<String>("session_id")
            element<String>("title")
            element<Int>("total_length")
            element<String?>("video_player", isOptional = true)
        }

        /**
         * One serializer per element in descriptor order, wrapped in nullable exactly where the
         * descriptor element type is nullable.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            ReleaseDateSerializer,
            String.serializer(),
            String.serializer().nullable,
            Int.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer(),
            String.serializer(),
            Double.serializer(),
            Boolean.serializer().nullable,
            String.serializer().nullable,
            (serializers[11] as KSerializer<List<String>>).nullable,
            Boolean.serializer(),
            String.serializer().nullable,
            Int.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            String.serializer().nullable
        )

        /**
         * beginStructure must come before write and endStructure after it, because write neither
         * opens nor closes the structure.
         */
        override fun serialize(encoder: Encoder, value: VideoContentStarted) {
            val d = encoder.beginStructure(descriptor)
            write(value, d, descriptor)
            d.endStructure(descriptor)
        }

        /**
         * Builds the event from decoded elements. Locals start as null, zero or false. A zero for
         * bitrate, position or totalLength cannot reach the constructor unread, because a missing
         * required index fails the mask check first.
         */
        override fun deserialize(decoder: Decoder): VideoContentStarted {
            val c = decoder.beginStructure(descriptor)
            var assetId: String? = null
            var audioLocale: String? = null
            var bitrate = 0
            var position = 0
            var framerate = 0.toDouble()
            var livestream = false
            var videoPlayer: String? = null
            var podId: String? = null
            var program: String? = null
            var episode: String? = null
            var season: String? = null
            var channel: String? = null
            var keywords: List<String>? = null
            var genre: String? = null
            var airdate: ReleaseDate? = null
            var publisher: String? = null
            var captionLocale: String? = null
            var totalLength = 0
            var fullEpisode: Boolean? = null
            var title: String? = null
            var description: String? = null
            var sessionId: String? = null
            // One bit per element index that was read
            var seen = 0
            // A format that returns true here promises every element in descriptor order, so all
            // 22 are read without asking for indices.
            if (c.decodeSequentially()) {
                airdate = c.decodeSerializableElement(descriptor, 0, ReleaseDateSerializer, null)
                assetId = c.decodeStringElement(descriptor, 1)
                audioLocale = c.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
                bitrate = c.decodeIntElement(descriptor, 3)
                captionLocale = c.decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
                channel = c.decodeNullableSerializableElement(descriptor, 5, String.serializer(), null)
                description = c.decodeStringElement(descriptor, 6)
                episode = c.decodeStringElement(descriptor, 7)
                framerate = c.decodeDoubleElement(descriptor, 8)
                fullEpisode = c.decodeNullableSerializableElement(descriptor, 9, Boolean.serializer(), null)
                genre = c.decodeNullableSerializableElement(descriptor, 10, String.serializer(), null)
                keywords = c.decodeNullableSerializableElement(descriptor, 11, serializers[11]!!, null) as List<String>?
                livestream = c.decodeBooleanElement(descriptor, 12)
                podId = c.decodeNullableSerializableElement(descriptor, 13, String.serializer(), null)
                position = c.decodeIntElement(descriptor, 14)
                program = c.decodeStringElement(descriptor, 15)
                publisher = c.decodeStringElement(descriptor, 16)
                season = c.decodeStringElement(descriptor, 17)
                sessionId = c.decodeStringElement(descriptor, 18)
                title = c.decodeStringElement(descriptor, 19)
                totalLength = c.decodeIntElement(descriptor, 20)
                videoPlayer = c.decodeNullableSerializableElement(descriptor, 21, String.serializer(), null)
                // Sets all 22 bits (indices 0 through 21), so the required-field check below
                // passes on this path.
                seen = 0x3fffff
            } else {
                // Otherwise elements arrive in whatever order the input holds them, each
                // identified by its index, until DECODE_DONE.
                loop@ while (true) {
                    val i = c.decodeElementIndex(descriptor)
                    when (i) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        // The current value is passed as the previous one, so a repeated key hands
                        // the earlier value back to the decoder. For the primitive and string
                        // elements, a later duplicate simply overwrites.
                        0 -> airdate = c.decodeSerializableElement(descriptor, 0, ReleaseDateSerializer, airdate)
                        1 -> assetId = c.decodeStringElement(descriptor, 1)
                        2 -> audioLocale = c.decodeNullableSerializableElement(descriptor, 2, String.serializer(), audioLocale)
                        3 -> bitrate = c.decodeIntElement(descriptor, 3)
                        4 -> captionLocale = c.decodeNullableSerializableElement(descriptor, 4, String.serializer(), captionLocale)
                        5 -> channel = c.decodeNullableSerializableElement(descriptor, 5, String.serializer(), channel)
                        6 -> description = c.decodeStringElement(descriptor, 6)
                        7 -> episode = c.decodeStringElement(descriptor, 7)
                        8 -> framerate = c.decodeDoubleElement(descriptor, 8)
                        9 -> fullEpisode = c.decodeNullableSerializableElement(descriptor, 9, Boolean.serializer(), fullEpisode)
                        10 -> genre = c.decodeNullableSerializableElement(descriptor, 10, String.serializer(), genre)
                        // Uses the same slot-11 list serializer as write; the cast back to
                        // List<String>? relies on that.
                        11 -> keywords = c.decodeNullableSerializableElement(descriptor, 11, serializers[11]!!, keywords) as List<String>?
                        12 -> livestream = c.decodeBooleanElement(descriptor, 12)
                        13 -> podId = c.decodeNullableSerializableElement(descriptor, 13, String.serializer(), podId)
                        14 -> position = c.decodeIntElement(descriptor, 14)
                        15 -> program = c.decodeStringElement(descriptor, 15)
                        16 -> publisher = c.decodeStringElement(descriptor, 16)
                        17 -> season = c.decodeStringElement(descriptor, 17)
                        18 -> sessionId = c.decodeStringElement(descriptor, 18)
                        19 -> title = c.decodeStringElement(descriptor, 19)
                        20 -> totalLength = c.decodeIntElement(descriptor, 20)
                        21 -> videoPlayer = c.decodeNullableSerializableElement(descriptor, 21, String.serializer(), videoPlayer)
                        else -> throw SerializationException("An unknown field for index $i")
                    }
                    // Marks index i as read. For example, reading asset_id (1) and then bitrate
                    // (3) gives seen = 0b1010.
                    seen = seen or (1 shl i)
                }
            }
            // The structure is closed before the required-field check, which may then throw.
            c.endStructure(descriptor)
            // Every element not marked optional in the descriptor must have been read
            if ((seen and 0x1fd1cb) != 0x1fd1cb) {
                // The required indices are 0, 1, 3, 6, 7, 8, 12 and 14 to 20. Their bits add up to
                // 0xcb + 0x100 + 0x1000 + 0xc000 + 0x1f0000 = 0x1fd1cb. If bit 18 (session_id) is
                // missing, the masked value differs and the exception compares seen with that mask
                // to report what is absent.
                throwMissingFieldException(seen, 0x1fd1cb, descriptor)
            }
            // After the mask check, every required reference has been read, so the !! assertions
            // rely on each of those reads having returned a value. Each optional property becomes
            // null unless its bit is set in seen; for example, genre checks bit 10 (0b10000000000)
            // and videoPlayer checks bit 21.
            return VideoContentStarted(
                airdate!!,
                assetId!!,
                if (seen and 0b100 == 0b000) null else audioLocale,
                bitrate,
                if (seen and 0b10000 == 0b00000) null else captionLocale,
                if (seen and 0b100000 == 0b000000) null else channel,
                description!!,
                episode!!,
                framerate,
                if (seen and 0b1000000000 == 0b0000000000) null else fullEpisode,
                if (seen and 0b10000000000 == 0b00000000000) null else genre,
                if (seen and 0b100000000000 == 0b000000000000) null else keywords,
                livestream,
                if (seen and 0b10000000000000 == 0b00000000000000) null else podId,
                position,
                program!!,
                publisher!!,
                season!!,
                sessionId!!,
                title!!,
                totalLength,
                if (seen and 0b1000000000000000000000 == 0b0000000000000000000000) null else videoPlayer
            )
        }
    }
}
