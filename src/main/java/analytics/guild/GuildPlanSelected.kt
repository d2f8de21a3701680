/*
 * Describes a plan-selection analytics event with nine fields (currency, plan type, revenue, value
 * and five UTM tags) and converts it to and from any kotlinx.serialization format. The nested
 * Serializer publishes a descriptor whose element order and snake_case names fix the encoded
 * layout. Its deserialize reads elements either in that fixed order or by index as the decoder
 * reports them, tracking each one in a bit mask. Its serialize opens a structure and hands the
 * writes to the companion's writeSelf. The descriptor, childSerializers, the decode branches and
 * writeSelf all use the same indices 0 to 8, so a field added or moved must change in all four
 * places.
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
 * Binds the class to the nested Serializer, so encoded keys come from its descriptor names, such
 * as plan_type for planType.
 */
@Serializable(with = GuildPlanSelected.Serializer::class)
data class GuildPlanSelected(
    val currency: String,
    val planType: String,
    val revenue: Double,
    val utmCampaign: String,
    val utmContent: String?,
    val utmMedium: String,
    val utmSource: String,
    val utmTerm: String,
    val value: Double
) {
    /**
     * One shared instance serves every call; it keeps no mutable state, because all decoding state
     * lives in locals of deserialize.
     */
    object Serializer : GeneratedSerializer<GuildPlanSelected> {
        /**
         * Element order here defines the indices 0 to 8 used everywhere else; utm_content is the
         * only nullable element, yet it is not marked optional, so it still counts as required.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.ixdetix.analytics.capability.eventreporter.events.guild.GuildPlanSelected") {
            element<String>("currency")
            element<String>("plan_type")
            element<Double>("revenue")
            element<String>("utm_campaign")
            element<String?>("utm_content")
            element<String>("utm_medium")
            element<String>("utm_source")
            element<String>("utm_term")
            element<Double>("value")
        }

        /**
         * Returns one serializer per descriptor element in the same order; index 4 is wrapped in
         * nullable to match utm_content.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                String.serializer(),
                String.serializer(),
                Double.serializer(),
                String.serializer(),
                String.serializer().nullable,
                String.serializer(),
                String.serializer(),
                String.serializer(),
                Double.serializer()
            )
        }

        override fun deserialize(decoder: Decoder): GuildPlanSelected {
            var index: Int
            // Bit mask of the elements that were read
            var seen = 0
            // Locals start as null, but the mask rather than a null check decides whether an
            // element arrived, because utmContent may legitimately decode to null.
            var currency: String? = null
            var planType: String? = null
            var revenue: Double? = null
            var utmCampaign: String? = null
            var utmContent: String? = null
            var utmMedium: String? = null
            var utmSource: String? = null
            var utmTerm: String? = null
            var value: Double? = null
            val input = decoder.beginStructure(descriptor)
            // When the decoder promises every element in descriptor order, all nine are read in a
            // row and the mask is set to 0x1ff, bits 0 to 8 at once.
            if (input.decodeSequentially()) {
                currency = input.decodeStringElement(descriptor, index = 0)
                planType = input.decodeStringElement(descriptor, index = 1)
                revenue = input.decodeDoubleElement(descriptor, index = 2)
                utmCampaign = input.decodeStringElement(descriptor, index = 3)
                utmContent = input.decodeNullableSerializableElement(descriptor, index = 4, String.serializer())
                utmMedium = input.decodeStringElement(descriptor, index = 5)
                utmSource = input.decodeStringElement(descriptor, index = 6)
                utmTerm = input.decodeStringElement(descriptor, index = 7)
                value = input.decodeDoubleElement(descriptor, index = 8)
                seen = 0x1ff
            } else {
                while (true) {
                    // Otherwise keys may arrive in any order or be absent; each branch stores its
                    // value and sets bit 1 shl index, e.g. index 5 (utm_medium) sets 0x20, and any
                    // other index fails.
                    index = input.decodeElementIndex(descriptor)
                    if (index == CompositeDecoder.DECODE_DONE) {
                        break
                    } else
                        when (index) {
                            0 -> {
                                currency = input.decodeStringElement(descriptor, index = 0)
                                seen = seen or 0x1
                            }
                            1 -> {
                                planType = input.decodeStringElement(descriptor, index = 1)
                                seen = seen or 0x2
                            }
                            2 -> {
                                revenue = input.decodeDoubleElement(descriptor, index = 2)
                                seen = seen or 0x4
                            }
                            3 -> {
                                utmCampaign = input.decodeStringElement(descriptor, index = 3)
                                seen = seen or 0x8
                            }
                            4 -> {
                                // Passes the current utmContent to the decoder as the previous
                                // value; an explicit null still sets the 0x10 bit, so it counts as
                                // present.
                                utmContent = input.decodeNullableSerializableElement(descriptor, index = 4, String.serializer(), utmContent)
                                seen = seen or 0x10
                            }
                            5 -> {
                                utmMedium = input.decodeStringElement(descriptor, index = 5)
                                seen = seen or 0x20
                            }
                            6 -> {
                                utmSource = input.decodeStringElement(descriptor, index = 6)
                                seen = seen or 0x40
                            }
                            7 -> {
                                utmTerm = input.decodeStringElement(descriptor, index = 7)
                                seen = seen or 0x80
                            }
                            8 -> {
                                value = input.decodeDoubleElement(descriptor, index = 8)
                                seen = seen or 0x100
                            }
                            else -> throw SerializationException("An unknown field for index $index")
                        }
                }
            }

            // The structure is closed before the check, so a missing-field error is raised only
            // after the input has been consumed.
            input.endStructure(descriptor)

            // Example: if utm_term (bit 0x80) never arrived, seen is 0x17f, the test fails and
            // throwMissingFieldException receives both masks to name the absent element.
            if ((seen and 0x1ff) != 0x1ff) {
                throwMissingFieldException(seen, 0x1ff, descriptor)
            }

            // The !! casts cannot fail here: with every bit set, each non-null local was assigned
            // from a decode call that returns a non-null type.
            return GuildPlanSelected(
                currency!!,
                planType!!,
                revenue!!,
                utmCampaign!!,
                utmContent,
                utmMedium!!,
                utmSource!!,
                utmTerm!!,
                value!!
            )
        }

        /**
         * writeSelf expects the CompositeEncoder returned by beginStructure, and endStructure
         * closes it once all nine elements are written.
         */
        override fun serialize(encoder: Encoder, value: GuildPlanSelected) {
            val output = encoder.beginStructure(descriptor)
            GuildPlanSelected.writeSelf(value, output, descriptor)
            output.endStructure(descriptor)
        }
    }


    companion object {

        /**
         * Writes each element in descriptor order; utmContent goes through the nullable String
         * serializer, so a null value is handed to the encoder rather than skipped here.
         */
        @JvmStatic
        fun writeSelf(self: GuildPlanSelected, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.currency)
            output.encodeStringElement(serialDesc, 1, self.planType)
            output.encodeDoubleElement(serialDesc, 2, self.revenue)
            output.encodeStringElement(serialDesc, 3, self.utmCampaign)
            output.encodeNullableSerializableElement(serialDesc, 4, String.serializer(), self.utmContent)
            output.encodeStringElement(serialDesc, 5, self.utmMedium)
            output.encodeStringElement(serialDesc, 6, self.utmSource)
            output.encodeStringElement(serialDesc, 7, self.utmTerm)
            output.encodeDoubleElement(serialDesc, 8, self.value)
        }
    }
}
