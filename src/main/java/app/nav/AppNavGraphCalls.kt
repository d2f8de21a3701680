package app.nav

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import app.scaffold.AppScaffoldAndroidViewModel

/** The graph's routes under the name that the scaffold registers them by. */
object AppNavGraph {
    fun registerRoutes(builder: NavGraphBuilder, appScaffoldViewModel: AppScaffoldAndroidViewModel) =
        builder.registerRoutes(appScaffoldViewModel)
}

/** The graph's Home destination: the sign-in and profile screens, which lead on to home. */
@Composable
fun HomeAndroidNavTargetScreen(appScaffoldViewModel: AppScaffoldAndroidViewModel) {
    AuthWrapper(appScaffoldViewModel)
}
