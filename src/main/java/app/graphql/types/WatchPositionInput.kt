/*
 * Pairs a watchable GUID with an Int position; both fields are required and non-null.
 */
package app.graphql.types

public data class WatchPositionInput(
  public val watchableGuid: String,
  public val position: Int,
) {
}
