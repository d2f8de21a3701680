package app.graphql.types

import com.apollographql.apollo.api.EnumType

/** The schema's `CreditRoleModel` enum; a value this build doesn't know reads as UNKNOWN__. */
public enum class CreditRoleModel(public val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType("CreditRoleModel", listOf())

    public fun safeValueOf(rawValue: String): CreditRoleModel = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
