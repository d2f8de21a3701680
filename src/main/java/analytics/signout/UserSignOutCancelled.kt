/*
 * Defines the sign-out-cancelled event, whose only field is a required "project" string, together
 * with its serializer. serialize wraps the companion's writeSelf in a structure. deserialize reads
 * the single element either sequentially or by index and throws when it never appeared.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package analytics.signout

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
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

@Serializable(with = UserSignOutCancelled.Serializer::class)
public data class UserSignOutCancelled(
  public val project: String,
) {
  /**
   * A shared stateless serializer instance.
   */
  public object Serializer : GeneratedSerializer<UserSignOutCancelled> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.example.analytics.capability.eventreporter.events.UserSignOutCancelled") {
      // The only element, at index 0. It is required because it is not marked optional.
      element<String>("project")
    }


    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): UserSignOutCancelled {
      val decoder: CompositeDecoder = decoder.beginStructure(descriptor)
      var index: Int
      var seen: Int = 0
      var input0: String? = null
      var readAll: Boolean = false
      index = 0
      // In sequential mode the one string is read directly and bit 1 is set.
      readAll = decoder.decodeSequentially()
      if (readAll) {
        input0 = decoder.decodeStringElement(descriptor, 0)
        seen = 1
      } else {
        run {
          while(index != -1) {
            // An empty structure returns -1 at once, leaving seen = 0. 0 and 1 = 0, so the check
            // below throws naming project.
            index = decoder.decodeElementIndex(descriptor)
            when(index) {
              -1 -> {
                readAll = false
              }
              0 -> {
                input0 = decoder.decodeStringElement(descriptor, 0)
                seen = seen or 1
              }
              else -> throw SerializationException("An unknown field for index $index")
            }
          }
        }
      }
      decoder.endStructure(descriptor)
      // "project" is required
      if (1 != (seen and 1)) throwMissingFieldException(seen, 1, descriptor)
      // input0 is non-null here because bit 1 is set only after it is assigned.
      return UserSignOutCancelled(input0!!)
    }

    override fun serialize(encoder: Encoder, value: UserSignOutCancelled) {
      val output: CompositeEncoder = encoder.beginStructure(descriptor)
      writeSelf(value, output, descriptor)
      output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        super.typeParametersSerializers()

  }

  public companion object {
    /**
     * Writes the single string unconditionally at index 0.
     */
    @JvmStatic
    public fun writeSelf(
      self: UserSignOutCancelled,
      output: CompositeEncoder,
      serialDesc: SerialDescriptor,
    ) {
      output.encodeStringElement(serialDesc, 0, self.project)
    }

  }
}
