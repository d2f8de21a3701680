package app.navigation

import rq.r_2

/**
 * Sealed, so a `when` over NavIcon covering all three subclasses needs no else branch.
 */
sealed class NavIcon(val trackingInfo: r_2){

  internal class ResIcon(val resId: Int, trackingInfo: r_2): NavIcon(trackingInfo)
  internal class UrlIcon(val url: String, trackingInfo: r_2): NavIcon(trackingInfo)
  /**
   * Still carries trackingInfo even though it shows no image.
   */
  internal class EmptyIcon(trackingInfo: r_2): NavIcon(trackingInfo)
}
