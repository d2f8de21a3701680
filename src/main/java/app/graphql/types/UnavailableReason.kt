package app.graphql.types

import com.apollographql.apollo.api.EnumType

/** The schema's `UnavailableReason` enum; a value this build doesn't know reads as UNKNOWN__. */
public enum class UnavailableReason(public val rawValue: String) {
  NOT_AVAILABLE("NOT_AVAILABLE"),
  PRERELEASE_ONLY("PRERELEASE_ONLY"),
  PRESALE("PRESALE"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType("UnavailableReason", listOf("NOT_AVAILABLE", "PRERELEASE_ONLY", "PRESALE"))

    public fun safeValueOf(rawValue: String): UnavailableReason = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
