/*
 * Backs the app scaffold screen: it exposes a bouncer state that is fetched again whenever the
 * fuse source reports Clear, and it picks a start destination from the current auth state.
 * Navigation and deep-link requests go through runWhenReady. If no nav controller has been set
 * yet, only the latest request is kept, and it runs once the controller arrives via
 * updateNavController or setNavController. Each screen change is sent to analytics in a coroutine
 * on the IO exception context, apart from the navigation itself. Playback observation and the
 * cache lifespan are passed on to their collaborators with viewModelScope.
 */
package app.scaffold

import app.account.SessionController
import analytics.ScreenHandler
import analytics.UserAccountAnalytics
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import auth.AuthState
import app.auth4.AuthStateManager
import app.bouncer.BouncerRepository
import app.bouncer.BouncerState
import cache.CacheLifespanState
import cache.CacheLifespanUseCase
import app.config.ConfigKey
import app.config.RemoteConfigSource
import app.telemetry.CoroutineExceptionHandlers
import app.device.DeviceProfile
import app.fuse.FuseContract as FuseSource
import app.fuse.FuseState
import app.home.HomeNavigator
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import logging.Logger
import logging.LoggerFactory
import app.auth2.ApiClient
import app.livestream.countdown.PlaybackController
import app.nav.Destination as Route
import app.nav.RoutePart
import app.nav.AuthScreen as StartDestination
import analytics.signout.ScreenName
import app.startup.Initializer as NetworkResources
import java.util.concurrent.atomic.AtomicReference

public class AppScaffoldAndroidViewModel
  public constructor(
    private val remoteConfig: RemoteConfigSource,
    private val bouncerUseCase: BouncerRepository,
    private val fuseSource: FuseSource,
    private val authUseCase: ApiClient,
    private val userAccountAnalytics: UserAccountAnalytics,
    private val appLifecycleAnalytics: ScreenHandler,
    private val authStateManager: AuthStateManager,
    private val cacheLifespanUseCase: CacheLifespanUseCase,
    public val deviceInfo: DeviceProfile,
    private val observer: PlaybackController,
    private val networkResources: NetworkResources,
    private val accountUseCase: SessionController,
  ) : ViewModel() {
    // Stays null until the first bouncer fetch finishes.
    private val mutableState: MutableStateFlow<BouncerState?> = MutableStateFlow(null)

    public val state: StateFlow<BouncerState?> = mutableState
    public val cacheLifespanState: StateFlow<CacheLifespanState> =
      cacheLifespanUseCase.getState()

    // Holds at most one waiting block, and a later set overwrites an earlier one. getAndSet in
    // updateNavController makes sure a stored block runs only once.
    private val pendingAction: AtomicReference<((NavHostController) -> Unit)?> =
      AtomicReference(null)

    // Reading this before updateNavController runs, for example through getNavHostController,
    // throws UninitializedPropertyAccessException.
    public lateinit var navController: NavHostController
      private set

    public lateinit var universalNavController: HomeNavigator
      private set

    public val authState: StateFlow<AuthState>
      get() = authStateManager.observe()

    public val fuseState: StateFlow<FuseState>
      get() = fuseSource.state

    // The bouncer reads the remote config that start-up fetches: it is asked again each time start-up clears the fuse.
    init {
      viewModelScope.launch { fuseSource.state.collect { if (it == FuseState.Clear) refreshBouncerState() } }
    }

    // For example, a token with isElveRioActive false gives SelectProfile, and no token gives
    // FruxAuth whatever the profile flag is.
    public val startDestination: StartDestination
      get() =
        if (isAuthenticated()) {
          if (needsProfileSelection()) StartDestination.SelectProfile
          else StartDestination.Authenticated
        } else {
          StartDestination.FruxAuth
        }

    public fun stopObserving() {
      observer.pause()
    }

    public fun needsProfileSelection(): Boolean =
      !authStateManager.current().isElveRioActive

    public fun isAuthenticated(): Boolean =
      authStateManager.current().hasAccessToken

    public fun isTvDevice(): Boolean = deviceInfo.isMemoryConstrained

    // A missing config value comes back as an empty string, not null.
    public fun getStoreUrl(useAmazon: Boolean): String =
      remoteConfig.getString(
        if (useAmazon) ConfigKey.AMAZON_APPSTORE_URL else ConfigKey.PLAY_STORE_TV_URL,
      ).orEmpty()

    public fun navigate(
      from: Route? = null,
      to: Route,
      optionalKeysAndValues: Map<RoutePart, Any> = emptyMap(),
    ) {
      runWhenReady { navController ->
        val theaterName: String? = from?.name
        val channelSlug: String = to.name
        val screenName: ScreenName = to.screenName

        // The TheaterId entry must be a String or absent, because any other type fails this cast.
        val theaterId: String? =
          optionalKeysAndValues[RoutePart.TheaterId] as String?

        trackAndNavigate(
          to = channelSlug,
          theaterName = theaterName,
          screenName = screenName,
          theaterId = theaterId,
        )

        navController.navigate(
          route = to.buildRoute(optionalKeysAndValues),
        )
      }
    }

    public fun signOut(endAccountSession: Boolean) {
      // With false, only the profile flag is cleared, so while a token remains, startDestination
      // becomes SelectProfile.
      if (endAccountSession) {
        accountUseCase.stop()
      } else {
        authStateManager.update { it.copy(elveRioActive = false) }
      }
    }

    public fun startAuthStateCollection(): Job =
      viewModelScope.launch(CoroutineExceptionHandlers.ioExceptionContext) {
        // Each emission without an access token starts the account session again. This keeps
        // collecting until the returned Job or viewModelScope is cancelled, so calling the method
        // twice adds a second collector.
        authStateManager.observe().collect {
          if (it.hasAccessToken.not()) {
            accountUseCase.start()
          }
        }
      }

    public fun handleDeepLink(deepLink: String) {
      runWhenReady { navController ->
        LOG_TAG.debug { "Activity launched for https://www.$deepLink" }

        // A link that matches no route makes navigate throw IllegalArgumentException, which is
        // logged and dropped here.
        try {
          navController.navigate(
            route = deepLink,
          )
        } catch (e: IllegalArgumentException) {
          LOG_TAG.debug { e.stackTraceToString() }
        }
      }
    }

    public fun trackAndNavigate(
      to: String,
      theaterName: String? = null,
      screenName: ScreenName? = null,
      theaterId: String? = null,
      deepLink: String? = null,
    ) {
      viewModelScope.launch(
        context = CoroutineExceptionHandlers.ioExceptionContext,
      ) {
        // Both calls share one coroutine, so openScreen always comes before resolveScreen for the
        // same request.
        if (theaterId != null) {
          appLifecycleAnalytics.openScreen(theaterId)
        }

        appLifecycleAnalytics.resolveScreen(
          to,
          theaterName,
          screenName,
          deepLink,
        )
      }
    }

    public fun refreshNetworkResources(context: Context): Job {
      return viewModelScope.launch {
        // The application context is passed because this job runs in viewModelScope, which can
        // outlive the calling activity.
        networkResources.initialize(
          context.applicationContext,
          true,
        )
      }
    }

    public fun updateNavController(value: NavHostController) {
      this@AppScaffoldAndroidViewModel.navController = value
      // The HomeNavigator is rebuilt around every new controller, so it never wraps a stale one.
      universalNavController = HomeNavigator.FACTORY.create(navController)

      // The waiting block is given the new controller after both fields are set.
      pendingAction
        .getAndSet(null)
        ?.invoke(value)
    }

    public suspend fun loadStartupState(): Flow<*> {
      // This fires as soon as the method is called, but the onEach steps below run for each
      // summary only when the returned flow is collected.
      userAccountAnalytics.onLoadStarted()

      return authUseCase
        .fetchSummary()
        .onEach {
          userAccountAnalytics.onLoadCompleted()
          accountUseCase.start()
        }
    }

    public fun bindCacheLifespan(lifecycle: Lifecycle) {
      cacheLifespanUseCase.bind(lifecycle, viewModelScope)
    }

    public fun startObserver() {
      observer.setListener(viewModelScope + CoroutineExceptionHandlers.ioExceptionContext)
    }

    public fun clearCacheLifespan() {
      cacheLifespanUseCase.clear()
    }

    public fun resumeObserver() {
      observer.play()
    }

    public fun refreshBouncerState(): Job =
      viewModelScope.launch(CoroutineExceptionHandlers.ioExceptionContext) {
        // If calls overlap, the fetch that finishes last sets the value.
        mutableState.value = bouncerUseCase.getBouncerState()
      }

    // Runs the block now if a nav controller is set, otherwise keeps it until one is.
    private fun runWhenReady(block: (NavHostController) -> Unit) {
      // This check keeps navController from being read before it is set, which would throw.
      if (this::navController.isInitialized) {
        block(navController)
      } else {
        pendingAction.set(block)
      }
    }

    /** The nav controller that MainActivity's composition creates. */
    @JvmName("bindNavController")
    public fun setNavController(value: NavHostController) {
      updateNavController(value)
    }

    public fun getNavHostController(): NavHostController = navController

    /** A sidebar item's navigation, reported as a screen change from [screenName] to its destination's screen. */
    public fun navigateTo(path: String, screenName: String, args: Map<RoutePart, Any>) {
      // Looks through the object instances of Route's sealed subclasses for one whose baseRoute
      // equals path. If none matches, the screen name is null. This method only reports the change
      // and does not navigate.
      val to = Route::class.sealedSubclasses.firstNotNullOfOrNull { it.objectInstance?.takeIf { it.baseRoute == path } }
      trackAndNavigate(to = path, theaterName = screenName, screenName = to?.screenName, theaterId = args[RoutePart.TheaterId] as String?)
    }

    /** The switch between the sign-in screens, which the nav graph does not see. */
    public fun logScreenChange(to: String, from: String, screenName: ScreenName) {
      trackAndNavigate(to = to, theaterName = from, screenName = screenName)
    }

    public companion object {
      private val LOG_TAG: Logger = LoggerFactory.getLogger("AppScaffoldAndroidViewModel")
    }
  }
