/*
 * Splits one flat Frux query item into grouped login text blocks and a fullscreen-video text block
 * for FruxContentfulData. The same getStartedHeader field feeds both the header of the getStarted
 * block and the getStartedHeader of the signIn block.
 */
package app.mapper2

import app.talsator.content.FruxContentfulData
import app.talsator.content.FruxFullscreenVideoData
import app.talsator.content.FruxLoginData
import app.graphql.FruxDataQuery

object ReportMapper {
  /**
   * unifiedLogin takes the plain header and subtext, while signIn draws on the signIn-prefixed
   * top, bottom and subtext fields plus the three get-started fields; the video block copies its
   * six loading and footer texts one to one.
   */
  fun FruxDataQuery.Item.toReport() =
    FruxContentfulData(
      unifiedLogin = FruxLoginData(
        header = header,
        subtext = subtext
      ),

      getStarted = FruxLoginData(
        header = getStartedHeader,
        subtext = getStartedSubtext
      ),

      signIn = FruxLoginData(
        header = signInHeaderTop,
        headerBottom = signInHeaderBottom,
        subtext = signInSubtext,
        getStartedHeader = getStartedHeader,
        getStartedSubtextTop = getStartedSubtextTop,
        getStartedSubtextBottom = getStartedSubtextBottom
      ),

      fullscreenVideoData = FruxFullscreenVideoData(
        loadingInterstitialTopText = loadingInterstitialTopText,
        loadingInterstitialBottomText = loadingInterstitialBottomText,
        footerBlurbVideoLoading = footerBlurbVideoLoading,
        footerBlurbVideoPlaying = footerBlurbVideoPlaying,
        footerButtonSignIn = footerButtonSignIn,
        footerButtonGetStarted = footerButtonGetStarted
      )
    )
}
