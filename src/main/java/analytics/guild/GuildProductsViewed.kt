/*
 * Describes a product-view analytics event carrying five UTM tags and converts it to and from any
 * kotlinx.serialization format. The nested Serializer's descriptor fixes element order 0 to 4 and
 * the snake_case keys. Its deserialize fills nullable locals, marks each element read in a
 * five-bit mask and builds the object only when all five bits are set. Its serialize wraps
 * writeSelf in a begin/end structure pair. Indices in the descriptor, childSerializers, the decode
 * branches and writeSelf must stay aligned.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package analytics.guild

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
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
 * Routes serialization through the nested Serializer, so keys such as utm_campaign differ from the
 * camelCase property names.
 */
@Serializable(with = GuildProductsViewed.Serializer::class)
data class GuildProductsViewed(
    val utmCampaign: String,
    val utmContent: String?,
    val utmMedium: String,
    val utmSource: String,
    val utmTerm: String
) {
    object Serializer : GeneratedSerializer<GuildProductsViewed> {
        /**
         * utm_content is the only nullable element but is not marked optional, so it must still
         * appear in the input.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.ixdetix.analytics.capability.eventreporter.events.guild.GuildProductsViewed") {
            element<String>("utm_campaign")
            element<String?>("utm_content")
            element<String>("utm_medium")
            element<String>("utm_source")
            element<String>("utm_term")
        }

        /**
         * Same order as the descriptor; only index 1 is wrapped in nullable.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                String.serializer(),
                String.serializer().nullable,
                String.serializer(),
                String.serializer(),
                String.serializer()
            )
        }

        override fun deserialize(decoder: Decoder): GuildProductsViewed {
            var index: Int
            // Bit mask of the elements that were read
            var seen = 0
            // All locals start as null; the mask tells an absent utm_content apart from one that
            // decoded to null.
            var utmCampaign: String? = null
            var utmContent: String? = null
            var utmMedium: String? = null
            var utmSource: String? = null
            var utmTerm: String? = null
            val input = decoder.beginStructure(descriptor)
            // Sequential decoding reads all five elements in order and sets 0x1f, the five low
            // bits, directly.
            if (input.decodeSequentially()) {
                utmCampaign = input.decodeStringElement(descriptor, index = 0)
                utmContent = input.decodeNullableSerializableElement(descriptor, index = 1, String.serializer())
                utmMedium = input.decodeStringElement(descriptor, index = 2)
                utmSource = input.decodeStringElement(descriptor, index = 3)
                utmTerm = input.decodeStringElement(descriptor, index = 4)
                seen = 0x1f
            } else {
                while (true) {
                    // Keys may come in any order; each branch sets bit 1 shl index, so utm_source
                    // at index 3 sets 0x8, and any index outside 0 to 4 throws.
                    index = input.decodeElementIndex(descriptor)
                    if (index == CompositeDecoder.DECODE_DONE) {
                        break
                    } else
                        when (index) {
                            0 -> {
                                utmCampaign = input.decodeStringElement(descriptor, index = 0)
                                seen = seen or 0x1
                            }
                            1 -> {
                                utmContent = input.decodeNullableSerializableElement(descriptor, index = 1, String.serializer(), utmContent)
                                seen = seen or 0x2
                            }
                            2 -> {
                                utmMedium = input.decodeStringElement(descriptor, index = 2)
                                seen = seen or 0x4
                            }
                            3 -> {
                                utmSource = input.decodeStringElement(descriptor, index = 3)
                                seen = seen or 0x8
                            }
                            4 -> {
                                utmTerm = input.decodeStringElement(descriptor, index = 4)
                                seen = seen or 0x10
                            }
                            else -> throw SerializationException("An unknown field for index $index")
                        }
                }
            }

            input.endStructure(descriptor)

            // Example: input lacking utm_medium gives seen 0x1b; 0x1b and 0x1f is not 0x1f, so the
            // missing-field exception is thrown with both masks.
            if ((seen and 0x1f) != 0x1f) {
                throwMissingFieldException(seen, 0x1f, descriptor)
            }

            // Reached only with all bits set, so the !! casts on the four non-null fields cannot
            // throw.
            return GuildProductsViewed(
                utmCampaign!!,
                utmContent,
                utmMedium!!,
                utmSource!!,
                utmTerm!!
            )
        }

        /**
         * writeSelf needs the CompositeEncoder from beginStructure, and endStructure closes it
         * after all five elements.
         */
        override fun serialize(encoder: Encoder, value: GuildProductsViewed) {
            val output = encoder.beginStructure(descriptor)
            GuildProductsViewed.writeSelf(value, output, descriptor)
            output.endStructure(descriptor)
        }
    }


    companion object {

        /**
         * Writes elements 0 to 4 in descriptor order; utmContent uses the nullable serializer, so
         * null is handed to the encoder as is.
         */
        @JvmStatic
        fun writeSelf(self: GuildProductsViewed, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.utmCampaign)
            output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), self.utmContent)
            output.encodeStringElement(serialDesc, 2, self.utmMedium)
            output.encodeStringElement(serialDesc, 3, self.utmSource)
            output.encodeStringElement(serialDesc, 4, self.utmTerm)
        }
    }
}
