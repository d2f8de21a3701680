/*
 * Groups the login text for three screens with the fullscreen video screen's text.
 */
package app.talsator.content

data class FruxContentfulData(
  val unifiedLogin: FruxLoginData,
  val getStarted: FruxLoginData,
  val signIn: FruxLoginData,
  val fullscreenVideoData: FruxFullscreenVideoData
)
