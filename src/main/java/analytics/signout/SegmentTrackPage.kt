/*
 * Defines a page-transition event and a serializer that maps its four properties to the wire keys
 * "from", "screen_name", "to" and "content_asset_id". serialize opens a structure and passes the
 * element writing to the companion's writeSelf, which leaves out a null optional field unless the
 * format asks for defaults. deserialize reads elements either in fixed order or by index and
 * records each one it sees in a bitmask. It rejects input that lacks "to". The companion's array
 * supplies the ScreenName serializer at index 1 to every path, so indices in the descriptor, that
 * array and both read paths must stay aligned.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package analytics.signout

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.builtins.serializer

/**
 * The constructor's argument order matches element indices 0 to 3. The link between property names
 * and wire keys exists only in the descriptor.
 */
@Serializable(with = SegmentTrackPage.Serializer::class)
public data class SegmentTrackPage(
  public val from: String?,
  public val screenName: ScreenName?,
  public val to: String,
  public val contentId: String?,
) {
  /**
   * A single shared serializer instance. Implementing GeneratedSerializer lets a format ask it for
   * per-element serializers.
   */
  public object Serializer : GeneratedSerializer<SegmentTrackPage> {
    /**
     * Element order here fixes the indices used by childSerializers, deserialize and writeSelf.
     * The three nullable fields are marked optional so they may be absent, while "to" must be
     * present.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.example.analytics.capability.eventreporter.events.SegmentTrackPage") {
      element<String?>("from", isOptional = true)
      element<ScreenName?>("screen_name", isOptional = true)
      element<String>("to")
      element<String?>("content_asset_id", isOptional = true)
    }


    /**
     * Returns one serializer per element in index order. The nullable wrappers let null pass
     * through for the three optional elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
      val childSerializers = getChildSerializers()
      return arrayOf(String.serializer().nullable,
          (childSerializers[1] as KSerializer<ScreenName>).nullable,
          String.serializer(),
          String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): SegmentTrackPage {
      val decoder: CompositeDecoder = decoder.beginStructure(descriptor)
      val childSerializers = getChildSerializers()
      var index: Int
      // Bit i is set when element i has been read: 1 for from, 2 for screen_name, 4 for to and 8
      // for content_asset_id.
      var seen: Int = 0
      var input0: String? = null
      var input1: ScreenName? = null
      var input2: String? = null
      var input3: String? = null
      var readAll: Boolean = false
      index = 0
      // A true result means the format delivers every element once, in descriptor order. Each
      // element is then read directly, and all four bits are marked at once (15).
      readAll = decoder.decodeSequentially()
      if (readAll) {
        input0 = decoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), input0)
        input1 = decoder.decodeNullableSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<ScreenName>, input1)
        input2 = decoder.decodeStringElement(descriptor, 2)
        input3 = decoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), input3)
        seen = 15
      } else {
        run {
          while(index != -1) {
            // Returns the index of the next element present in the input, or -1 when the structure
            // is exhausted, which ends the loop. An optional element that never appears leaves its
            // input null. Any index outside 0 to 3 falls to the throwing branch.
            index = decoder.decodeElementIndex(descriptor)
            when(index) {
              -1 -> {
                readAll = false
              }
              0 -> {
                // If a key repeats, it is decoded again and the later value replaces the earlier
                // one.
                input0 = decoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), input0)
                seen = seen or 1
              }
              1 -> {
                input1 = decoder.decodeNullableSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<ScreenName>,
                    input1)
                seen = seen or 2
              }
              2 -> {
                input2 = decoder.decodeStringElement(descriptor, 2)
                seen = seen or 4
              }
              3 -> {
                input3 = decoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), input3)
                seen = seen or 8
              }
              else -> throw SerializationException("An unknown field for index $index")
            }
          }
        }
      }
      // Closes the structure opened at the top of this method, after every element has been
      // consumed.
      decoder.endStructure(descriptor)
      // "to" is the only required field
      if (4 != (seen and 4)) throwMissingFieldException(seen, 4, descriptor)
      // input2!! cannot fail here because bit 4 is only set after input2 is assigned. For example,
      // input with just "from" and "content_asset_id" gives seen = 9; 9 and 4 = 0, so the check
      // above throws first.
      return SegmentTrackPage(input0, input1, input2!!, input3)
    }

    /**
     * The begin/end pair wraps writeSelf, which is the one place that maps properties to element
     * indices.
     */
    override fun serialize(encoder: Encoder, value: SegmentTrackPage) {
      val output: CompositeEncoder = encoder.beginStructure(descriptor)
      writeSelf(value, output, descriptor)
      output.endStructure(descriptor)
    }

    /**
     * The class has no type parameters, so the inherited result is kept.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        super.typeParametersSerializers()

  }

  /**
   * Holds the state that both the serializer object and writeSelf read.
   */
  public companion object {
    /**
     * Index 1 holds the ScreenName serializer. The null slots are string elements, which use
     * String.serializer() directly, so childSerializers()[1]!! depends on this slot staying non-null.
     */
    private val childSerializers: Array<KSerializer<*>?> = arrayOf(null, ScreenName.serializer(),
        null, null)

    /**
     * Returns the same array instance on every call, so callers share it.
     */
    private fun getChildSerializers() = childSerializers

    /**
     * Writes the elements into an already opened structure. The caller owns beginStructure and
     * endStructure.
     */
    @JvmStatic
    public fun writeSelf(
      self: SegmentTrackPage,
      output: CompositeEncoder,
      serialDesc: SerialDescriptor,
    ) {
      val childSerializers = getChildSerializers()
      // A null optional field is skipped unless the format wants defaults. With from = null and
      // defaults off, element 0 is absent from the output and decodes back to null.
      if (output.shouldEncodeElementDefault(serialDesc, 0) || self.from != null) output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(),
          self.from)
      if (output.shouldEncodeElementDefault(serialDesc, 1) || self.screenName != null) output.encodeNullableSerializableElement(serialDesc, 1,
          childSerializers[1] as KSerializer<ScreenName>, self.screenName)
      // Written unconditionally because "to" is required; decoding throws when it is absent.
      output.encodeStringElement(serialDesc, 2, self.to)
      if (output.shouldEncodeElementDefault(serialDesc, 3) || self.contentId != null) output.encodeNullableSerializableElement(serialDesc, 3,
          String.serializer(), self.contentId)
    }

  }
}
