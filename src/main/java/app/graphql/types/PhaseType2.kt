/*
 * Turns the schema's PhaseType wire strings into constants: each rawValue is the wire name, which
 * safeValueOf matches exactly.
 */
package app.graphql.types

import com.apollographql.apollo.api.EnumType

/** The schema's `PhaseType` enum; a value this build doesn't know reads as UNKNOWN__. */
public enum class PhaseType2(public val rawValue: String) {
  TESTING_THE_WATERS("TESTING_THE_WATERS"),
  GUILD_VOTING("GUILD_VOTING"),
  CROWDFUNDING("CROWDFUNDING"),
  PRODUCTION("PRODUCTION"),
  DISTRIBUTION("DISTRIBUTION"),
  THEATRICAL("THEATRICAL"),
  CONTRACT_APPROVED("CONTRACT_APPROVED"),
  THEATRICAL_PRESALES("THEATRICAL_PRESALES"),
  DISTRIBUTION_EARLY_ACCESS("DISTRIBUTION_EARLY_ACCESS"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * Lists every constant except UNKNOWN__, under the schema's name PhaseType rather than this
     * class's.
     */
    public val type: EnumType = EnumType("PhaseType", listOf("TESTING_THE_WATERS", "GUILD_VOTING", "CROWDFUNDING", "PRODUCTION", "DISTRIBUTION", "THEATRICAL", "CONTRACT_APPROVED", "THEATRICAL_PRESALES", "DISTRIBUTION_EARLY_ACCESS"))

    /**
     * Case-sensitive linear scan of entries, so "production" yields UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): PhaseType2 = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
