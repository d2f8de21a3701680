package app.graphql.types

import com.apollographql.apollo.api.EnumType

/** The schema's `CreditRoleModel` enum, a torch's score tier (TierType's API names); a value this build doesn't know reads as UNKNOWN__. */
public enum class CreditRoleModel(public val rawValue: String) {
  PASS("PASS"),
  PASS_STREAMING("PASS_STREAMING"),
  PASS_THEATRICAL("PASS_THEATRICAL"),
  NOT_PASS("NOT_PASS"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType("CreditRoleModel", listOf("PASS", "PASS_STREAMING", "PASS_THEATRICAL", "NOT_PASS"))

    public fun safeValueOf(rawValue: String): CreditRoleModel = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
