package analytics.signout

import lu.KSerializer
import lu.Serializable
import lu.UnknownFieldException
import mu.BuiltinSerializersKt
import nu.SerialDescriptor
import ou.CompositeDecoder
import ou.CompositeEncoder
import ou.Decoder
import ou.Encoder
import pu.GeneratedSerializer
import pu.PluginExceptionsKt
import pu.PluginGeneratedSerialDescriptor
import pu.StringSerializer

/**
 * Wire names differ from the property names: screenName is "screen_name" and contentId is
 * "content_asset_id".
 */
@Serializable
public data class SegmentTrackPage(
  public val from: String?,
  public val screenName: ScreenName?,
  public val to: String,
  public val contentId: String?,
) {
  public object Serializer : GeneratedSerializer<SegmentTrackPage> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.example.analytics.capability.eventreporter.events.SegmentTrackPage",
        Serializer, 4).apply {
      // Element order fixes indexes 0 to 3, which deserialize, writeSelf and childSerializers all
      // use. The second argument marks the element optional, and only "to" is not optional.
      addElement("from", true)
      addElement("screen_name", true)
      addElement("to", false)
      addElement("content_asset_id", true)
    }


    override fun childSerializers(): Array<KSerializer<*>> {
      val childSerializers = getChildSerializers()
      return arrayOf(BuiltinSerializersKt.u(StringSerializer),
          BuiltinSerializersKt.u(childSerializers[1]!!),
          StringSerializer,
          BuiltinSerializersKt.u(StringSerializer))
    }

    override fun deserialize(decoder: Decoder): SegmentTrackPage {
      val decoder: CompositeDecoder = decoder.b(descriptor)
      val childSerializers = getChildSerializers()
      var index: Int
      // seen has bit n set once element n is read. For example, reading from and to gives 1 or 4 =
      // 5.
      var seen: Int = 0
      var input0: String? = null
      var input1: ScreenName? = null
      var input2: String? = null
      var input3: String? = null
      var readAll: Boolean = false
      index = 0
      readAll = decoder.y()
      if (readAll) {
        input0 = decoder.q(descriptor, 0, StringSerializer, input0)
        input1 = decoder.q(descriptor, 1, childSerializers[1] as KSerializer<ScreenName>, input1)
        input2 = decoder.x(descriptor, 2)
        input3 = decoder.q(descriptor, 3, StringSerializer, input3)
        // 15 is 1 + 2 + 4 + 8, so all four elements count as read.
        seen = 15
      } else {
        run {
          // The loop ends only on index -1. Any index above 3 throws UnknownFieldException, and a
          // repeated index overwrites the earlier value.
          while(index != -1) {
            index = decoder.e(descriptor)
            when(index) {
              -1 -> {
                readAll = false
              }
              0 -> {
                input0 = decoder.q(descriptor, 0, StringSerializer, input0)
                seen = seen or 1
              }
              1 -> {
                input1 = decoder.q(descriptor, 1, childSerializers[1] as KSerializer<ScreenName>,
                    input1)
                seen = seen or 2
              }
              2 -> {
                input2 = decoder.x(descriptor, 2)
                seen = seen or 4
              }
              3 -> {
                input3 = decoder.q(descriptor, 3, StringSerializer, input3)
                seen = seen or 8
              }
              else -> throw UnknownFieldException(index)
            }
          }
        }
      }
      decoder.c(descriptor)
      // "to" is the only required field
      if (4 != (seen and 4)) PluginExceptionsKt.throwMissingFieldException(seen, 4, descriptor)
      // Elements that were never read stay null. On the element-by-element path the bit-4 check
      // above guarantees that input2 was set.
      return SegmentTrackPage(input0, input1, input2!!, input3)
    }

    override fun serialize(encoder: Encoder, value: SegmentTrackPage) {
      val output: CompositeEncoder = encoder.b(descriptor)
      writeSelf(value, output, descriptor)
      output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        super.typeParametersSerializers()

  }

  public companion object {
    /**
     * Index 1 holds the ScreenName serializer. The null slots are string elements, which use
     * StringSerializer directly, so childSerializers()[1]!! depends on this slot staying non-null.
     */
    private val childSerializers: Array<KSerializer<*>?> = arrayOf(null, ScreenName.serializer(),
        null, null)

    private fun getChildSerializers() = childSerializers

    @JvmStatic
    public fun writeSelf(
      self: SegmentTrackPage,
      output: CompositeEncoder,
      serialDesc: SerialDescriptor,
    ) {
      val childSerializers = getChildSerializers()
      // A nullable element is written when its value is non-null or when output.C returns true for
      // its index. Otherwise it is left out, and decoding leaves it null.
      if (output.C(serialDesc, 0) || self.from != null) output.s(serialDesc, 0, StringSerializer,
          self.from)
      if (output.C(serialDesc, 1) || self.screenName != null) output.s(serialDesc, 1,
          childSerializers[1] as KSerializer<ScreenName>, self.screenName)
      // "to" is always written, because decoding fails without it.
      output.encodeStringElement(serialDesc, 2, self.to)
      if (output.C(serialDesc, 3) || self.contentId != null) output.s(serialDesc, 3,
          StringSerializer, self.contentId)
    }

    public fun serializer(): KSerializer<SegmentTrackPage> = Serializer
  }
}
