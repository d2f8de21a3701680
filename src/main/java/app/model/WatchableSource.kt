/*
 * A playable source's URL, name, captions, credits and duration, each optional.
 */
package app.model

data class WatchableSource(
  val captions: String? = null,
  val credits: Int? = null,
  val duration: Int? = null,
  val url: String? = null,
  val name: String? = null
)
