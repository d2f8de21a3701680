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
 * Both elements are required, so encoded input lacking "anonymous_id" or "project" fails to
 * decode.
 */
@Serializable
public data class UserSignInCancelled(
  public val anonymousID: String,
  public val project: String,
) {
  public object Serializer : GeneratedSerializer<UserSignInCancelled> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.example.analytics.capability.eventreporter.events.UserSignInCancelled",
        Serializer, 2).apply {
      addElement("anonymous_id", false)
      addElement("project", false)
    }


    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer,
        StringSerializer)

    override fun deserialize(decoder: Decoder): UserSignInCancelled {
      val decoder: CompositeDecoder = decoder.b(descriptor)
      var index: Int
      // Bit 1 marks anonymous_id and bit 2 marks project, so 3 means both were read.
      var seen: Int = 0
      var input0: String? = null
      var input1: String? = null
      var readAll: Boolean = false
      index = 0
      readAll = decoder.y()
      if (readAll) {
        input0 = decoder.x(descriptor, 0)
        input1 = decoder.x(descriptor, 1)
        seen = 3
      } else {
        run {
          // The loop ends only on index -1. Any index other than 0 or 1 throws
          // UnknownFieldException, and a repeated index overwrites the earlier value.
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
              1 -> {
                input1 = decoder.x(descriptor, 1)
                seen = seen or 2
              }
              else -> throw UnknownFieldException(index)
            }
          }
        }
      }
      decoder.c(descriptor)
      // Both fields are required
      if (3 != (seen and 3)) PluginExceptionsKt.throwMissingFieldException(seen, 3, descriptor)
      // These !! are reached only after the mask check has passed or both elements were read in
      // order.
      return UserSignInCancelled(input0!!, input1!!)
    }

    override fun serialize(encoder: Encoder, value: UserSignInCancelled) {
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
      self: UserSignInCancelled,
      output: CompositeEncoder,
      serialDesc: SerialDescriptor,
    ) {
      // These indexes must match the order of the addElement calls in the descriptor.
      output.encodeStringElement(serialDesc, 0, self.anonymousID)
      output.encodeStringElement(serialDesc, 1, self.project)
    }

    public fun serializer(): KSerializer<UserSignInCancelled> = Serializer
  }
}
