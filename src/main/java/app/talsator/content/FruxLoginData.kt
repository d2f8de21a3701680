/*
 * Six nullable login texts, each defaulting to null so callers set only the ones they have.
 */
package app.talsator.content

data class FruxLoginData(
  val header: String? = null,
  val headerBottom: String? = null,
  val subtext: String? = null,
  val getStartedHeader:String? = null,
  val getStartedSubtextTop: String? = null,
  val getStartedSubtextBottom: String? = null
)
