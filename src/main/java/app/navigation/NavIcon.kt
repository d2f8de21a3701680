/*
 * Models a navigation icon as a drawable resource, a URL or no image, each with an optional
 * composable drawn in a BoxScope.
 */
package app.navigation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * trackingInfo may be null, and the subclasses are internal, so only this module creates icons.
 */
sealed class NavIcon(val trackingInfo: (@Composable BoxScope.(Float) -> Unit)?){

  internal class ResIcon(val resId: Int, trackingInfo: (@Composable BoxScope.(Float) -> Unit)?): NavIcon(trackingInfo)
  internal class UrlIcon(val url: String, trackingInfo: (@Composable BoxScope.(Float) -> Unit)?): NavIcon(trackingInfo)
  internal class EmptyIcon(trackingInfo: (@Composable BoxScope.(Float) -> Unit)?): NavIcon(trackingInfo)
}
