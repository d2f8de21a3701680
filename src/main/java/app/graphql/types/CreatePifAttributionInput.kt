/*
 * Holds three required, non-null fields; as a data class, equality compares all three.
 */
package app.graphql.types

public data class CreatePifAttributionInput(
  public val episode: String,
  public val record: Boolean,
  public val projectSlug: String,
) {
}
