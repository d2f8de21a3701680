/*
 * Defines the sign-in-cancelled event, with two required strings written under the keys
 * "anonymous_id" and "project", together with its serializer. serialize wraps the companion's
 * writeSelf in a begin/end structure pair. deserialize reads both strings either sequentially or
 * by index, records them in a two-bit mask, and throws when either one is missing. Both elements
 * are plain strings, so no separate child serializer array is kept.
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

@Serializable(with = UserSignInCancelled.Serializer::class)
public data class UserSignInCancelled(
  public val anonymousID: String,
  public val project: String,
) {
  /**
   * A single stateless serializer shared by every encode and decode of this event.
   */
  public object Serializer : GeneratedSerializer<UserSignInCancelled> {
    /**
     * Neither element is optional, so a format expects both anonymous_id (index 0) and project
     * (index 1).
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.example.analytics.capability.eventreporter.events.UserSignInCancelled") {
      element<String>("anonymous_id")
      element<String>("project")
    }


    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(),
        String.serializer())

    override fun deserialize(decoder: Decoder): UserSignInCancelled {
      val decoder: CompositeDecoder = decoder.beginStructure(descriptor)
      var index: Int
      var seen: Int = 0
      var input0: String? = null
      var input1: String? = null
      var readAll: Boolean = false
      index = 0
      // In sequential mode both strings are read in order and seen becomes 3, meaning both bits
      // are set.
      readAll = decoder.decodeSequentially()
      if (readAll) {
        input0 = decoder.decodeStringElement(descriptor, 0)
        input1 = decoder.decodeStringElement(descriptor, 1)
        seen = 3
      } else {
        run {
          while(index != -1) {
            // For example, input holding only "project" yields seen = 2, and 2 and 3 = 2 is not 3,
            // so the missing-field exception names anonymous_id.
            index = decoder.decodeElementIndex(descriptor)
            when(index) {
              -1 -> {
                readAll = false
              }
              0 -> {
                input0 = decoder.decodeStringElement(descriptor, 0)
                seen = seen or 1
              }
              1 -> {
                input1 = decoder.decodeStringElement(descriptor, 1)
                seen = seen or 2
              }
              else -> throw SerializationException("An unknown field for index $index")
            }
          }
        }
      }
      // endStructure runs before the required-field check, so the structure is always closed
      // before a possible throw.
      decoder.endStructure(descriptor)
      // Both fields are required
      if (3 != (seen and 3)) throwMissingFieldException(seen, 3, descriptor)
      // Both !! are reached only when bits 1 and 2 are set, so each input has been assigned.
      return UserSignInCancelled(input0!!, input1!!)
    }

    override fun serialize(encoder: Encoder, value: UserSignInCancelled) {
      val output: CompositeEncoder = encoder.beginStructure(descriptor)
      writeSelf(value, output, descriptor)
      output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        super.typeParametersSerializers()

  }

  public companion object {
    /**
     * Writes both strings with no default check because neither element is optional. The order
     * matches indices 0 and 1.
     */
    @JvmStatic
    public fun writeSelf(
      self: UserSignInCancelled,
      output: CompositeEncoder,
      serialDesc: SerialDescriptor,
    ) {
      output.encodeStringElement(serialDesc, 0, self.anonymousID)
      output.encodeStringElement(serialDesc, 1, self.project)
    }

  }
}
