package analytics.signout

import lu.KSerializer
import lu.Serializable
import lu.UnknownFieldException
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
 * The single required element is "project". Encoded input without it fails to decode.
 */
@Serializable
public data class UserSignOutCancelled(
  public val project: String,
) {
  public object Serializer : GeneratedSerializer<UserSignOutCancelled> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.example.analytics.capability.eventreporter.events.UserSignOutCancelled",
        Serializer, 1).apply {
      addElement("project", false)
    }


    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun deserialize(decoder: Decoder): UserSignOutCancelled {
      val decoder: CompositeDecoder = decoder.b(descriptor)
      var index: Int
      // Only bit 1 is used, and it is set once project has been read.
      var seen: Int = 0
      var input0: String? = null
      var readAll: Boolean = false
      index = 0
      readAll = decoder.y()
      if (readAll) {
        input0 = decoder.x(descriptor, 0)
        seen = 1
      } else {
        run {
          // The loop ends only on index -1. Any index other than 0 throws UnknownFieldException,
          // and a repeated "project" keeps the last value.
          while(index != -1) {
            index = decoder.e(descriptor)
            when(index) {
              -1 -> {
                readAll = false
              }
              0 -> {
                input0 = decoder.x(descriptor, 0)
                seen = seen or 1
              }
              else -> throw UnknownFieldException(index)
            }
          }
        }
      }
      decoder.c(descriptor)
      // "project" is required
      if (1 != (seen and 1)) PluginExceptionsKt.throwMissingFieldException(seen, 1, descriptor)
      // input0 is non-null here, because a missing "project" would already have thrown above.
      return UserSignOutCancelled(input0!!)
    }

    override fun serialize(encoder: Encoder, value: UserSignOutCancelled) {
      val output: CompositeEncoder = encoder.b(descriptor)
      writeSelf(value, output, descriptor)
      output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        super.typeParametersSerializers()

  }

  public companion object {
    @JvmStatic
    public fun writeSelf(
      self: UserSignOutCancelled,
      output: CompositeEncoder,
      serialDesc: SerialDescriptor,
    ) {
      // Index 0 must match the single addElement call in the descriptor.
      output.encodeStringElement(serialDesc, 0, self.project)
    }

    public fun serializer(): KSerializer<UserSignOutCancelled> = Serializer
  }
}
