/*
 * Static description of one navigation destination: icons, title, screen name and route.
 */
package app.navigation

import analytics.signout.ScreenName
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.nav.Route

/**
 * Off and on icons default to v2IconRes; hideIfSignedIn defaults to false.
 */
data class NavItemMetadata(
  @DrawableRes val v2IconRes: Int,
  @DrawableRes val offIconRes: Int = v2IconRes,
  @DrawableRes val onIconRes: Int = v2IconRes,
  @StringRes val titleRes: Int,
  val screenName: ScreenName,
  val route: Route,
  val hideIfSignedIn: Boolean = false
)
