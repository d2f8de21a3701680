package analytics.signout

import lu.KSerializer
import lu.Serializable
import pu.EnumsKt

/**
 * The serializer is registered under this qualified name rather than under the Kotlin package.
 */
@Serializable
public enum class ScreenName {
  ;

  /**
   * Built from values(), so its entries follow the declaration order of the constants.
   */
  internal object Provider : Function0<KSerializer<ScreenName>> {
    override operator fun invoke(): KSerializer<ScreenName> =
        EnumsKt.createSimpleEnumSerializer("com.example.analytics.capability.eventreporter.events.ScreenName",
        ScreenName.values())
  }
}
