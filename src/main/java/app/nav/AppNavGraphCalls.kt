package app.nav

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.savedstate.SavedState
import androidx.savedstate.read
import app.model.EventType
import app.model.parseEventType as parseEventTypeOf
import app.scaffold.AppScaffoldAndroidViewModel

/** The graph's routes under the name that the scaffold registers them by. */
object AppNavGraph {
    fun registerRoutes(builder: NavGraphBuilder, appScaffoldViewModel: AppScaffoldAndroidViewModel) =
        builder.registerRoutes(appScaffoldViewModel)
}

/** The route argument [part] of a back stack entry's arguments, or null when absent. */
fun getRouteString(arguments: SavedState, part: RoutePart): String? = arguments.getString(part.toString())

fun SavedState.getString(key: String): String? = read { getStringOrNull(key) }

fun parseEventType(code: String?): EventType = code.parseEventTypeOf()

/** The graph's Home destination: the sign-in and profile screens, which lead on to home. */
@Composable
fun HomeAndroidNavTargetScreen(appScaffoldViewModel: AppScaffoldAndroidViewModel) {
    AuthWrapper(appScaffoldViewModel)
}
