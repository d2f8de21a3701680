/*
 * Nullable texts: two loading interstitial lines, footer blurbs for loading and playing, and two
 * button labels.
 */
package app.talsator.content

data class FruxFullscreenVideoData(
  val loadingInterstitialTopText: String?,
  val loadingInterstitialBottomText: String?,
  val footerBlurbVideoLoading: String?,
  val footerBlurbVideoPlaying: String?,
  val footerButtonSignIn: String?,
  val footerButtonGetStarted: String?
)
