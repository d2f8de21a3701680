/*
 * Defines the sign-in-completed event and its serializer. The event carries an anonymous id, a
 * LoginType and a project, all required and written under "anonymous_id", "login_type" and
 * "project". serialize delegates to the companion's writeSelf inside a structure. deserialize
 * fills three inputs, either in order or by index, and tracks them in a three-bit mask before
 * building the object. The companion's array supplies the LoginType serializer at index 1 to
 * childSerializers, deserialize and writeSelf, so that slot and the descriptor's element order
 * must stay in step.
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

@Serializable(with = UserSignInCompleted.Serializer::class)
public data class UserSignInCompleted(
  public val anonymousID: String,
  public val loginType: LoginType,
  public val project: String,
) {
  /**
   * A single shared serializer that formats can also ask for per-element serializers.
   */
  public object Serializer : GeneratedSerializer<UserSignInCompleted> {
    /**
     * Index 1 holds an enum element. Its values are the LoginType entry names, decoded by the
     * enum's own serializer.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.example.analytics.capability.eventreporter.events.UserSignInCompleted") {
      element<String>("anonymous_id")
      element<LoginType>("login_type")
      element<String>("project")
    }


    /**
     * Slot 1 comes from the companion array, and !! depends on it being filled. The string slots
     * there are null and are replaced here by String.serializer().
     */
    override fun childSerializers(): Array<KSerializer<*>> {
      val childSerializers = getChildSerializers()
      return arrayOf(String.serializer(), childSerializers[1]!!, String.serializer())
    }

    override fun deserialize(decoder: Decoder): UserSignInCompleted {
      val decoder: CompositeDecoder = decoder.beginStructure(descriptor)
      val childSerializers = getChildSerializers()
      var index: Int
      var seen: Int = 0
      var input0: String? = null
      var input1: LoginType? = null
      var input2: String? = null
      var readAll: Boolean = false
      index = 0
      readAll = decoder.decodeSequentially()
      if (readAll) {
        input0 = decoder.decodeStringElement(descriptor, 0)
        // Non-nullable decoding, because loginType cannot be null. A name that is not a LoginType
        // entry is rejected by the enum serializer.
        input1 = decoder.decodeSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<LoginType>, input1)
        input2 = decoder.decodeStringElement(descriptor, 2)
        // All three bits are set (1 + 2 + 4 = 7) because sequential mode reads every element.
        seen = 7
      } else {
        run {
          while(index != -1) {
            // Loops until -1. An index above 2 throws.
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
                input1 = decoder.decodeSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<LoginType>,
                    input1)
                seen = seen or 2
              }
              2 -> {
                input2 = decoder.decodeStringElement(descriptor, 2)
                seen = seen or 4
              }
              else -> throw SerializationException("An unknown field for index $index")
            }
          }
        }
      }
      decoder.endStructure(descriptor)
      // All three fields are required
      if (7 != (seen and 7)) throwMissingFieldException(seen, 7, descriptor)
      // For example, input lacking "login_type" gives seen = 5; 5 and 7 = 5, so the check above
      // throws naming login_type before any !! is reached.
      return UserSignInCompleted(input0!!, input1!!, input2!!)
    }

    override fun serialize(encoder: Encoder, value: UserSignInCompleted) {
      val output: CompositeEncoder = encoder.beginStructure(descriptor)
      writeSelf(value, output, descriptor)
      output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        super.typeParametersSerializers()

  }

  public companion object {
    /**
     * Only index 1 needs a stored serializer. Indices 0 and 2 are strings handled with
     * String.serializer() directly.
     */
    private val childSerializers: Array<KSerializer<*>?> = arrayOf(null, LoginType.serializer(),
        null)

    private fun getChildSerializers() = childSerializers

    /**
     * Writes all three elements unconditionally and in index order. The caller must have begun the
     * structure.
     */
    @JvmStatic
    public fun writeSelf(
      self: UserSignInCompleted,
      output: CompositeEncoder,
      serialDesc: SerialDescriptor,
    ) {
      val childSerializers = getChildSerializers()
      output.encodeStringElement(serialDesc, 0, self.anonymousID)
      output.encodeSerializableElement(serialDesc, 1, childSerializers[1] as KSerializer<LoginType>, self.loginType)
      output.encodeStringElement(serialDesc, 2, self.project)
    }

  }
}
