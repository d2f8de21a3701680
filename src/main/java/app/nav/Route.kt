/*
 * Extension helpers that key navigation arguments and bundle lookups by a RoutePart, using its
 * toString text as the argument name.
 */
package app.nav

import android.os.BaseBundle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument

fun BaseBundle.getRouteString(part: RoutePart): String? {
    return getString(part.toString())
}

fun buildRoute(
    routePart: RoutePart,
    builder: NavArgumentBuilder.() -> Unit
): NamedNavArgument {
    return navArgument(routePart.toString(), builder)
}
