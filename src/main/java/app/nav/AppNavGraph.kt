/*
 * Registers the app's screens as routes inside one nested navigation graph, reading each screen's
 * arguments from its back stack entry and turning screen callbacks into navigation. registerRoutes
 * takes the nav controller from the scaffold view model and shares one back handler that pops a
 * single entry. Most moves between screens go through appScaffoldViewModel.navigate, which gets a
 * from/to destination pair and a map of RoutePart values. The three video player routes share one
 * composable body. navigateIfNotCurrent handles restart from the player and livestream screens: it
 * pops the current entry and reopens the theater screen unless that screen is directly underneath.
 */
package app.nav

import account.AccountAndroidScreen
import account.DeleteAccountAndroidScreen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.discovery.ui.DiscoverAndroidScreen
import app.error.ErrorAndroidScreen
import app.guild.ui.GuildLandingAndroidScreen
import app.intro.IntroAndroidScreen
import app.model.Livestream
import app.model.findByCode
import app.model.parseEventType
import app.player2.VideoPlayerAndroidScreen
import app.scaffold.AppScaffoldAndroidViewModel
import app.theater.TheaterScreen
import app.ui.guildupdates.GuildUpdateScreen
import app.ui.help.HelpAndroidScreen
import app.videoplayer.ui.BasicVideoPlayerFromUrl
import livestreams.LivestreamsByProjectAndroidScreen
import livestreams.LivestreamsListAndroidScreen
import livestreams.LivestreamsTabAndroidScreen
import paywall.PaywallAndroidScreen
import testmenu.TestMenu
import pritalio.PritaLioScreenWrapper

/**
 * Must be called inside a NavHost builder. Every route below is nested under the Root route, so
 * arguments and callbacks are resolved per back stack entry when a route is shown, not when it is
 * registered.
 */
fun NavGraphBuilder.registerRoutes(
    appScaffoldViewModel: AppScaffoldAndroidViewModel
) {
    // Read once and captured by the back handler, the restart callbacks and the intro completion,
    // so all of them act on the same controller.
    val navController = appScaffoldViewModel.navController

    // One pop per call, with no check on the result. It is shared by the test menu, account
    // deletion, intro, error, Torch and URL player screens.
    val onBackImpl: () -> Unit = { navController.popBackStack() }

    val root = Destination.Root.route
    // The nested graph opens on appStartDestination, so that value decides which of the routes
    // below is shown first inside Root.
    navigation(
        startDestination = appStartDestination.route,
        route = root,
    ) {
        composable(Destination.Home.route) {
            HomeAndroidNavTargetScreen(appScaffoldViewModel = appScaffoldViewModel)
        }
        // fromAuthFlow is true only when the argument reads "true" in any letter case. For example
        // "TRUE" gives true, "yes" gives false, and a missing argument gives false.
        composable(Destination.Discover.route) { backStackEntry ->
            val cacheLifespanState = appScaffoldViewModel.cacheLifespanState
            DiscoverAndroidScreen(
                cacheLifespanState = cacheLifespanState,
                fromAuthFlow = backStackEntry.arguments
                    ?.let { getRouteString(it, RoutePart.FromAuthFlow) }
                    ?.toBoolean() ?: false,
            )
        }
        // FromRoute and Cta are declared nullable, so Paywall can be opened without a CTA. The
        // screen itself gets no parameters here.
        composable(
            route = Destination.Paywall.route,
            arguments = listOf(
                buildRoute(RoutePart.FromRoute) { nullable = true },
                buildRoute(RoutePart.Cta) { nullable = true },
            ),
        ) {
            PaywallAndroidScreen()
        }
        composable(Destination.Updates.route) {
            GuildUpdateScreen()
        }
        composable(Destination.GuildLanding.route) {
            GuildLandingAndroidScreen()
        }
        // A missing TheaterId becomes an empty string, not null, before it reaches TheaterScreen.
        composable(Destination.Theater.route) { backStackEntry: NavBackStackEntry ->
            val theaterId: String = backStackEntry.arguments?.let { getRouteString(it, RoutePart.TheaterId) } ?: ""
            TheaterScreen(
                theaterId = theaterId,
                cacheLifespanState = appScaffoldViewModel.cacheLifespanState,
            )
        }
        // Shared by the three video player routes; CTA and restart always act as the fullscreen player.
        val videoPlayerContent: @Composable (NavBackStackEntry) -> Unit = { backStackEntry ->
            val theaterId: String = backStackEntry.arguments?.let { getRouteString(it, RoutePart.TheaterId) } ?: ""
            val guid: String = backStackEntry.arguments?.let { getRouteString(it, RoutePart.Guid) } ?: ""
            val eventType = parseEventType(backStackEntry.arguments?.let { getRouteString(it, RoutePart.EventType) })
            val autoplay: Boolean = backStackEntry.arguments
                ?.let { getRouteString(it, RoutePart.Autoplay) }
                ?.toBoolean() ?: false
            val isLive: Boolean = backStackEntry.arguments
                ?.let { getRouteString(it, RoutePart.IsLive) }
                ?.toBoolean() ?: false
            val onCtaClickPlayer: (ctaText: String) -> Unit = remember(appScaffoldViewModel, theaterId) {
                { ctaText ->
                    appScaffoldViewModel.navigate(
                        from = Destination.VideoPlayerFullscreen,
                        to = Destination.Paywall,
                        optionalKeysAndValues = mapOf(
                            RoutePart.FromRoute to Destination.VideoPlayerFullscreen.baseRoute,
                            RoutePart.TheaterId to theaterId,
                            RoutePart.Cta to ctaText,
                        ),
                    )
                }
            }
            val onClickRestart: () -> Unit = remember(appScaffoldViewModel, navController, theaterId) {
                {
                    // Restart pops the player entry and then opens the theater for theaterId,
                    // unless that theater entry was directly beneath the player.
                    navController.navigateIfNotCurrent(
                        appScaffoldViewModel = appScaffoldViewModel,
                        startDestination = Destination.VideoPlayerFullscreen,
                        theaterId = theaterId,
                    )
                }
            }
            VideoPlayerAndroidScreen(
                guid = guid,
                eventType = eventType,
                theaterId = theaterId,
                autoplay = autoplay,
                isLive = isLive,
                onCtaClick = onCtaClickPlayer,
                onClickRestart = onClickRestart,
            )
        }
        // All three player routes share one body, so they parse arguments the same way and send
        // the same CTA and restart navigation.
        composable(Destination.VideoPlayer.route) {
            videoPlayerContent(it)
        }
        composable(Destination.VideoPlayerModal.route) {
            videoPlayerContent(it)
        }
        composable(Destination.VideoPlayerFullscreen.route) {
            videoPlayerContent(it)
        }
        composable(
            route = Destination.Livestreams.route,
            arguments = listOf(buildRoute(RoutePart.TheaterId) { nullable = true }),
        ) { backStackEntry: NavBackStackEntry ->
            val theaterId: String = backStackEntry.arguments?.let { getRouteString(it, RoutePart.TheaterId) } ?: ""
            // A missing Position gives -1. A present value is parsed with toInt, so "3" becomes 3.
            val position: Int = backStackEntry.arguments
                ?.let { getRouteString(it, RoutePart.Position) }
                ?.toInt() ?: -1
            // Keyed on theaterId, so the remembered lambda is rebuilt when the entry's theater
            // changes, and the paywall always gets the current one. FromRoute carries
            // Livestreams.baseRoute so the paywall can tell where it was opened from.
            val onCtaClickLivestreams: (ctaText: String) -> Unit = remember(appScaffoldViewModel, theaterId) {
                { ctaText ->
                    appScaffoldViewModel.navigate(
                        from = Destination.Livestreams,
                        to = Destination.Paywall,
                        optionalKeysAndValues = mapOf(
                            RoutePart.FromRoute to Destination.Livestreams.baseRoute,
                            RoutePart.TheaterId to theaterId,
                            RoutePart.Cta to ctaText,
                        ),
                    )
                }
            }
            // Same restart rule as the player, but Livestreams is reported as the starting
            // destination.
            val onClickRestart: () -> Unit = remember(appScaffoldViewModel, navController, theaterId) {
                {
                    navController.navigateIfNotCurrent(
                        appScaffoldViewModel = appScaffoldViewModel,
                        startDestination = Destination.Livestreams,
                        theaterId = theaterId,
                    )
                }
            }
            LivestreamsTabAndroidScreen(
                position = position,
                theaterId = theaterId,
                onCtaClick = onCtaClickLivestreams,
                onClickRestart = onClickRestart,
            )
        }
        // Selecting a livestream opens the Livestreams tab with its id and position as strings.
        // For example, id 42 and position 3 send TheaterId "42" and Position "3", which the
        // Livestreams route parses back to 3. A null id sends an empty TheaterId.
        composable(Destination.LivestreamsList.route) {
            // Keyed only on the view model, because the lambda reads nothing from this entry;
            // everything comes from the clicked livestream.
            val onLivestreamClick: (Livestream) -> Unit = remember(appScaffoldViewModel) {
                { livestream ->
                    appScaffoldViewModel.navigate(
                        from = Destination.LivestreamsList,
                        to = Destination.Livestreams,
                        optionalKeysAndValues = mapOf(
                            RoutePart.TheaterId to (livestream.id?.toString() ?: ""),
                            RoutePart.Position to livestream.position.toString(),
                        ),
                    )
                }
            }
            LivestreamsListAndroidScreen(
                onLivestreamClick = onLivestreamClick,
                cacheLifespanState = appScaffoldViewModel.cacheLifespanState,
            )
        }
        composable(
            route = Destination.LivestreamsByProject.route,
            arguments = listOf(buildRoute(RoutePart.TheaterId) { nullable = true }),
        ) { backStackEntry: NavBackStackEntry ->
            val theaterId: String = backStackEntry.arguments?.let { getRouteString(it, RoutePart.TheaterId) } ?: ""
            // The TheaterId passed to Livestreams comes from the clicked livestream, not from this
            // route's own theaterId argument.
            val onLivestreamClick: (Livestream) -> Unit = remember(appScaffoldViewModel) {
                { livestream ->
                    appScaffoldViewModel.navigate(
                        from = Destination.LivestreamsByProject,
                        to = Destination.Livestreams,
                        optionalKeysAndValues = mapOf(
                            RoutePart.TheaterId to (livestream.id?.toString() ?: ""),
                            RoutePart.Position to livestream.position.toString(),
                        ),
                    )
                }
            }
            LivestreamsByProjectAndroidScreen(
                theaterId = theaterId,
                onLivestreamClick = onLivestreamClick,
                cacheLifespanState = appScaffoldViewModel.cacheLifespanState,
            )
        }
        composable(Destination.Settings.route) {
            SettingsAndroidScreen()
        }
        // Email and Message are declared nullable, so Login can be opened with neither.
        composable(
            route = Destination.Login.route,
            arguments = listOf(
                buildRoute(RoutePart.Email) { nullable = true },
                buildRoute(RoutePart.Message) { nullable = true },
            ),
        ) {
            LoginAndroidScreen()
        }
        composable(Destination.Signup.route) {
            SignupAndroidScreen()
        }
        composable(Destination.Account.route) {
            AccountAndroidScreen()
        }
        composable(Destination.Search.route) {
            SearchAndroidScreen()
        }
        composable(Destination.About.route) {
            AboutAndroidScreen()
        }
        // Both this screen and account deletion go back through the shared single pop.
        composable(Destination.TestMenu.route) {
            TestMenu(onBack = onBackImpl)
        }
        composable(Destination.DeleteAccount.route) {
            DeleteAccountAndroidScreen(onBack = onBackImpl)
        }
        composable(Destination.Help.route) {
            HelpAndroidScreen()
        }
        // guid, event type and theater id stay nullable here, because onComplete needs to know
        // whether a guid was given. Only the title falls back to an empty string.
        composable(Destination.Intro.route) { backStackEntry: NavBackStackEntry ->
            val guid: String? = backStackEntry.arguments?.let { getRouteString(it, RoutePart.Guid) }
            val eventTypeCode: String? = backStackEntry.arguments?.let { getRouteString(it, RoutePart.EventType) }
            val theaterId: String? = backStackEntry.arguments?.let { getRouteString(it, RoutePart.TheaterId) }
            val title: String = backStackEntry.arguments?.let { getRouteString(it, RoutePart.Title) } ?: ""
            val onBack = onBackImpl
            // The key list covers every value the lambda captures, so a changed argument produces
            // a new callback.
            val onComplete: () -> Unit =
                remember(navController, guid, appScaffoldViewModel, theaterId, eventTypeCode) {
                    {
                        // The intro entry is popped before anything else. When guid is null or
                        // blank, this pop is the only effect.
                        navController.popBackStack()
                        // Without a video there is nothing to play next.
                        if (!guid.isNullOrBlank()) {
                            // Autoplay is sent as the string "true", which the player route reads
                            // back through toBoolean. A missing theater id or event code is sent
                            // as an empty string.
                            appScaffoldViewModel.navigate(
                                from = Destination.Intro,
                                to = Destination.VideoPlayer,
                                optionalKeysAndValues = mapOf(
                                    RoutePart.TheaterId to (theaterId ?: ""),
                                    RoutePart.EventType to (eventTypeCode ?: ""),
                                    RoutePart.Guid to guid,
                                    RoutePart.Autoplay to "true",
                                ),
                            )
                        }
                    }
                }
            IntroAndroidScreen(
                theaterId = theaterId,
                guid = guid,
                title = title,
                onBack = onBack,
                onComplete = onComplete,
            )
        }
        // A missing Error argument shows an empty message rather than failing.
        composable(Destination.Error.route) { backStackEntry: NavBackStackEntry ->
            val error: String? = backStackEntry.arguments?.let { getRouteString(it, RoutePart.Error) }
            ErrorAndroidScreen(message = error ?: "", onBack = onBackImpl)
        }
        // The raw Category string, possibly null, goes to findByCode. Source is passed on
        // unchanged, including null.
        composable(Destination.Torch.route) { backStackEntry: NavBackStackEntry ->
            val category = findByCode(backStackEntry.arguments?.let { getRouteString(it, RoutePart.Category) })
            PritaLioScreenWrapper(
                category = category,
                source = backStackEntry.arguments?.let { getRouteString(it, RoutePart.Source) },
                onBack = onBackImpl,
            )
        }
        // Url takes priority. SourceUrl is read only when Url is null, and when both are missing
        // the player gets an empty string.
        composable(Destination.VideoFromUrl.route) { backStackEntry: NavBackStackEntry ->
            val url: String? = backStackEntry.arguments?.let { getRouteString(it, RoutePart.Url) ?: getRouteString(it, RoutePart.SourceUrl) }
            BasicVideoPlayerFromUrl(url = url ?: "", onBack = onBackImpl)
        }
    }
}

/**
 * Pops the current entry and, unless the theater screen for [theaterId] was already showing,
 * opens that theater screen.
 */
private fun NavHostController.navigateIfNotCurrent(
    appScaffoldViewModel: AppScaffoldAndroidViewModel,
    startDestination: Destination,
    theaterId: String
) {
    // The theater id and route are read from the entry underneath, which becomes current once
    // popBackStack below removes the entry on top.
    val currentTheaterId = previousBackStackEntry?.arguments?.getString(RoutePart.TheaterId.toString())
    // isRoot is true only when the entry underneath is the theater route and its TheaterId argument
    // equals theaterId; an empty theaterId never matches a missing argument, since null != "".
    val isRoot = currentTheaterId == theaterId &&
        previousBackStackEntry?.destination?.route == Destination.Theater.route
    // The pop has to come after the two reads above, because popping changes which entry
    // previousBackStackEntry refers to.
    popBackStack()
    // Example: the stack is Theater("7") then Player("7"), so isRoot is true and the pop alone
    // returns to the theater. With Home then Player("7"), the pop returns to Home, and then
    // Theater opens with id "7".
    if (!isRoot) {
        // The theater screen is reached only through the view model's navigate, and only with the
        // theaterId given to this function.
        appScaffoldViewModel.navigate(
            from = startDestination,
            to = Destination.Theater,
            optionalKeysAndValues = mapOf(RoutePart.TheaterId to theaterId),
        )
    }
}
