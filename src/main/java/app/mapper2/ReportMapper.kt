package app.mapper2

import app.talsator.content.FruxContentfulData
import app.talsator.content.FruxFullscreenVideoData
import app.talsator.content.FruxLoginData
import app.graphql.FruxDataQuery

object ReportMapper {
  /**
   * Welcome and signup set only two fields each, leaving the rest of FruxLoginData at its
   * defaults. The get-started fields feed both signup and login.
   */
  fun FruxDataQuery.Item.toReport() =
    FruxContentfulData(
      welcome = FruxLoginData(
        headerTop = header,
        subtext = subtext
      ),

      signup = FruxLoginData(
        headerTop = getStartedHeader,
        subtext = getStartedSubtext
      ),

      login = FruxLoginData(
        headerTop = signInHeaderTop,
        headerBottom = signInHeaderBottom,
        subtext = signInSubtext,
        subtextTop = getStartedHeader,
        subtextBottom = getStartedSubtextTop,
        subtextBottom2 = getStartedSubtextBottom
      ),

      player = FruxFullscreenVideoData(
        blurbTop = loadingInterstitialTopText,
        blurbBottom = loadingInterstitialBottomText,
        loading = footerBlurbVideoLoading,
        playing = footerBlurbVideoPlaying,
        signupButtonText = footerButtonSignIn,
        loginButtonText = footerButtonGetStarted
      )
    )
}
