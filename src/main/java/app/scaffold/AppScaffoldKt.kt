/*
 * Composes the app's root screen from three state flows of a Koin-injected view model, rendering
 * nothing until the bouncer state is non-null. Once it is, the navigation host is wrapped in
 * BouncerScreens.Bouncer, which receives the fuse progress and store, retry and exit callbacks. A
 * one-time effect starts auth collection, refreshes the bouncer state and binds the cache lifespan
 * to the lifecycle, and a matching dispose effect clears it. A second effect, keyed on the blocked
 * and livestream flags, either refreshes network resources or registers a lifecycle observer.
 */
package app.scaffold

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import app.bouncer.BouncerState
import app.fuse.FuseState
import app.nav.AppNavGraph
import app.nav.AppNavRoutes
import app.theme.AnimationSpecs
import app.theme.ThemeColors
import app.ui.composable.BouncerScreens
import app.ui.composable.CardContainer
import app.ui.text.StyleLocals
import app.util.isFireTv
import auth.AuthState
import com.ixdetix.tv.MainActivity
import io.github.oshai.kotlinlogging.KotlinLogging
import org.koin.compose.koinInject

/**
 * deepLink and signOut are keys of launch effects inside the bouncer content, so a new value
 * re-runs those effects.
 */
@Composable
fun AppScaffold(
    viewModel: AppScaffoldAndroidViewModel = koinInject(),
    deepLink: String?,
    signOut: Boolean
) {
    // remember keeps one logger for the whole composition instead of creating one on every
    // recomposition.
    val logger = remember { KotlinLogging.logger("AppScaffold") }
    val bouncerState = viewModel.state.collectAsState()
    val fuseState = viewModel.fuseState.collectAsState()
    val authState = viewModel.authState.collectAsState()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    // The Unit key runs these three calls once per entry into composition, in the order written.
    LaunchedEffect(Unit) {
        viewModel.startAuthStateCollection()
        viewModel.refreshBouncerState()
        viewModel.bindCacheLifespan(lifecycle)
    }
    val progressState = fuseState.currentProgressState()
    // Only Clear and Indeterminate count as unblocked; every other FuseState value sets isBlocked.
    val isBlocked = progressState != FuseState.Clear && progressState != FuseState.Indeterminate
    val livestreamData = authState.currentLivestreamData()
    // shouldShowBrowser is used only as an effect key, so a change in it restarts the effect
    // below.
    val shouldShowBrowser = livestreamData.isElveRioActive
    // When either key changes, onDispose removes the previous observer before the body runs again,
    // so this effect keeps at most one observer registered.
    DisposableEffect(isBlocked, shouldShowBrowser) {

        // 1️⃣ Build the observer
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // A lifecycle that is already started delivers ON_START to a newly added observer
                // right away, so this also fires at registration.
                Lifecycle.Event.ON_START -> { viewModel.startObserver() }
                Lifecycle.Event.ON_STOP -> { viewModel.resumeObserver() }
                else -> Unit
            }
        }

        // 2️⃣ Decide what to do BEFORE registering listener
        if (isBlocked) {
            // Blocked — don't resume, don't observe
            viewModel.refreshNetworkResources(context)
        }else{
            // Both calls run before addObserver, so any catch-up ON_START from registration comes
            // after them.
            viewModel.resumeObserver()
            viewModel.stopObserving()
            // Not blocked — observe the lifecycle
            lifecycle.addObserver(observer)
            logger.debug{ "Refreshing allLivestream observation call" }
        }

        // On the blocked branch the observer was never added, so this removal has nothing to
        // remove.
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
    // With a Unit key, dispose runs only when AppScaffold leaves composition, pairing with
    // bindCacheLifespan above.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.clearCacheLifespan()
        }
    }
        // A null bouncer state renders nothing, and inside the block `it` is the non-null state.
        bouncerState.currentLoadState()?.also {
            val progress = fuseState.currentProgressState()
            // Keyed remember keeps the same lambda across recompositions, so Bouncer gets a stable
            // callback.
            val openStore = remember(viewModel, context) {
                {
                    // read once at click time
                    val isTv = isFireTv(context)
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.getStoreUrl(isTv)))
                    )
                }
            }
            val retry = remember(viewModel, context) {
                {
                    viewModel.refreshNetworkResources(context)
                }
            }
            // If the context is not a MainActivity, the cast yields null and the click does
            // nothing.
            val exit = remember(context) {
                {
                    (context as? MainActivity)?.finish()
                }
            }
            BouncerScreens.Bouncer(
                progress = progress,
                shouldDisplayForceUpdate = it.shouldDisplayForceUpdate,
                shouldDisplayMaintenance = it.shouldDisplayMaintenance,
                forceUpdateMessage = it.forceUpdateMessage,
                onOpenStore = openStore,
                onRetry = retry,
                onExit = exit,
                content = {
                    CardContainer {
                        CompositionLocalProvider(
                            StyleLocals.styleLocal provides viewModel.getDeviceInfo()
                        ) {
                            val navHostController = viewModel.getNavHostController()
                            val startRoute = AppNavRoutes.Start.route
                            // For example, "#80112233" becomes 0x80112233, and the OR forces alpha
                            // to 0xFF, giving 0xFF112233, while a six-digit "#1A1A1A" gives
                            // 0xFF1A1A1A.
                            val bg = try {
                                val hex = ThemeColors.backgroundHex().substringAfter("#")
                                val long = hex.toLong(16) or 0xFF000000L   // ARGB (alpha 0xFF)
                                Color(long)
                            } catch (e: Exception) {
                                Color.Unspecified // fallback: no background if parse fails
                            }
                            val modifier = Modifier.background(bg)      // applies only when not Unspecified
                            // These lambdas run on each transition, so isTvDevice is queried per
                            // navigation and not captured once.
                            val enterFade: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
                                { AnimationSpecs.enterFade(viewModel.isTvDevice()) }
                            val exitFade: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
                                { AnimationSpecs.exitFade(viewModel.isTvDevice()) }
                            val navGraph: NavGraphBuilder.() -> Unit = { AppNavGraph.registerRoutes(this, viewModel) }
                            NavHost(
                                startDestination = startRoute,
                                navController = navHostController,
                                modifier = modifier,
                                enterTransition = enterFade,
                                exitTransition = exitFade,
                                builder = navGraph,
                            )
                        }
                    }
                    LaunchedEffect(deepLink) {
                        // A null deepLink skips handling, and a changed value restarts the effect.
                        deepLink?.let {
                            viewModel.handleDeepLink(it)
                        }
                    }
                    LaunchedEffect(signOut) {
                        // This also runs with the initial value, false included, and the view
                        // model receives the flag as is.
                        viewModel.signOut(signOut)
                    }
                }
            )
        }
    }

/**
 * These extensions just read State.value, and reading it during composition subscribes the caller,
 * so changes trigger recomposition.
 */
fun State<BouncerState?>.currentLoadState() = value
fun State<FuseState>.currentProgressState() = value
fun State<AuthState>.currentLivestreamData() = value
