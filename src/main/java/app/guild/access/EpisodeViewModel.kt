/*
 * Decides whether a chosen Watchable plays, goes to the in-app paywall, or shows a prerelease,
 * guild early-access or extra-CTA sidebar, and exposes the watchable, CTA, overlay visibility and
 * overlay type as StateFlows. initialize, or attach which adapts the home-row callbacks, must run
 * first: it stores the lateinit callbacks and starts collecting the session flow. watch asks
 * refreshEpisode for fresh data, then routes the result through checkAccessAndWatch, which reads
 * the guild flag the session collector keeps current.
 */
package app.guild.access

import analytics.ScreenHandler
import analytics.signout.ScreenName
import app.account.SessionController
import app.model.Livestream
import app.model.OverlayType
import app.model.QrCodeCta
import app.model.SidebarVisibility
import app.model.UnavailableReason
import app.model.Watchable
import app.util.isAfter
import app.util.isBefore
import app.util.nowOrDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull

class EpisodeViewModel : org.koin.core.component.KoinComponent {

    // Resolved lazily from the root scope of the dependency container
    private val profileRepository: SessionController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<SessionController>()
    }
    private val analytics: ScreenHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<ScreenHandler>()
    }

    /**
     * Set by initialize; calling watch, checkAccessAndWatch or setWatchable before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var refreshEpisode: (Watchable, WatchableParams, (Watchable, WatchableParams) -> Unit) -> Unit
    private lateinit var onPlayEpisode: (Watchable, WatchableParams) -> Unit
    private lateinit var onPlayLivestream: (Watchable) -> Unit
    private lateinit var onNavToIAPPaywall: (Watchable, String) -> Unit
    private lateinit var onSetPrereleaseWatchable: (Watchable?) -> QrCodeCta?
    private var guildEarlyAccess: Boolean = false
    /**
     * guildEarlyAccess tracks the latest session's guild membership; prereleaseAccess is fixed by
     * initialize and decides whether a non-guild viewer goes to the paywall once early access has
     * opened.
     */
    private var prereleaseAccess: Boolean = false

    private val watchableState: MutableStateFlow<Watchable?> = MutableStateFlow(null)
    val watchable: StateFlow<Watchable?> = watchableState
    private val ctaState: MutableStateFlow<QrCodeCta?> = MutableStateFlow(null)
    val cta: StateFlow<QrCodeCta?> = ctaState
    private val overlayVisibilityState: MutableStateFlow<SidebarVisibility> =
        MutableStateFlow(SidebarVisibility.Hidden)
    val overlayVisibility: StateFlow<SidebarVisibility> = overlayVisibilityState
    private val overlayTypeState: MutableStateFlow<OverlayType?> =
        MutableStateFlow(OverlayType.EPISODE_PRERELEASE)
    val overlayType: StateFlow<OverlayType?> = overlayTypeState

    fun initialize(
        scope: CoroutineScope,
        refreshEpisode: (Watchable, WatchableParams, (Watchable, WatchableParams) -> Unit) -> Unit,
        onPlayEpisode: (Watchable, WatchableParams) -> Unit,
        onPlayLivestream: (Watchable) -> Unit,
        onNavToIAPPaywall: (Watchable, String) -> Unit,
        onSetPrereleaseWatchable: (Watchable?) -> QrCodeCta?,
        prereleaseAccess: Boolean,
    ) {
        this.refreshEpisode = refreshEpisode
        this.onPlayEpisode = onPlayEpisode
        this.onPlayLivestream = onPlayLivestream
        this.onNavToIAPPaywall = onNavToIAPPaywall
        this.onSetPrereleaseWatchable = onSetPrereleaseWatchable
        this.prereleaseAccess = prereleaseAccess

        scope.launch {
            // Null sessions are skipped, so the guild flag keeps its last value until a non-null
            // session arrives.
            profileRepository.sessionFlow.filterNotNull().collect {
                // Updated before the visibility check, so later checkAccessAndWatch calls see
                // current membership even while no overlay is open.
                guildEarlyAccess = it.isGuildMember

                if (overlayVisibility.value == SidebarVisibility.Hidden) return@collect

                // User is now guild member: close overlay and play
                if (it.isGuildMember) {
                    overlayVisibilityState.value = SidebarVisibility.Hidden
                    // Re-runs the full watch path for the watchable the overlay showed; with the
                    // flag now true, a PrereleaseOnly or Presale episode past its early-access
                    // date plays.
                    watchable.value?.let { watch(it) }
                } else {
                    overlayTypeState.value = OverlayType.GUILD_EARLY_ACCESS
                }
            }
        }
    }

    fun showCta(cta: QrCodeCta) {
        // CTA and overlay type are set before the overlay becomes visible, so an observer reacting
        // to Visible already reads the new values. The screen is then reported with the CTA id as
        // label, plus openScreen only when the CTA has a project slug.
        ctaState.value = cta
        overlayTypeState.value = OverlayType.EXTRA_CTA
        overlayVisibilityState.value = SidebarVisibility.Visible
        cta.projectSlug?.let { analytics.openScreen(it) }
        analytics.resolveScreen(
            location = "QRCodeSidebar",
            category = "QRCodeSidebar",
            name = ScreenName.QRCodeSidebar,
            label = cta.id
        )
    }

    fun watch(watchable: Watchable, params: WatchableParams = WatchableParams()) {
        // The refreshed watchable and params come back through the callback; utmMedium keeps its
        // default on this path.
        refreshEpisode(watchable, params) { it, params -> checkAccessAndWatch(it, params) }
    }

    fun checkAccessAndWatch(
        watchable: Watchable,
        params: WatchableParams = WatchableParams(),
        utmMedium: String = "",
    ) {
        // Read once so every date comparison in this call uses the same instant.
        val now = nowOrDefault()

        val playEpisode: () -> Unit = {
            overlayVisibilityState.value = SidebarVisibility.Hidden
            onPlayEpisode(watchable, params)
        }
        val navToIAPPaywall: () -> Unit = {
            overlayVisibilityState.value = SidebarVisibility.Hidden
            onNavToIAPPaywall(watchable, utmMedium)
        }

        val showOverlay: (OverlayType) -> Unit = { overlayType ->
            overlayTypeState.value = overlayType
            overlayVisibilityState.value = SidebarVisibility.Visible
        }

        // No prerelease metadata means no gating: the episode plays at once, and the stored
        // watchable and CTA are left unchanged.
        val episodePrereleaseMetadata =
            watchable.prereleaseMetadata ?: return playEpisode()

        when (episodePrereleaseMetadata.unavailableReason) {
            UnavailableReason.NotAvailable -> {
                // Without early access, only a Watchable carrying the name is stored, so the
                // overlay and the CTA lookup do not receive the rest of the episode's data.
                setWatchable(
                    if (!episodePrereleaseMetadata.isCurrentUserHasEarlyAccess) Watchable(
                        name = watchable.name
                    ) else watchable
                )
                showOverlay(OverlayType.EPISODE_PRERELEASE)
            }

            // Example: PrereleaseOnly, no personal early access, a past earlyAccessAvailableDate,
            // guildEarlyAccess false and prereleaseAccess true lead to navToIAPPaywall, which
            // hides the overlay and passes utmMedium on. A null or future date falls through to
            // the prerelease overlay.
            UnavailableReason.PrereleaseOnly, UnavailableReason.Presale -> {
                setWatchable(watchable)
                // User has early access
                if (episodePrereleaseMetadata.isCurrentUserHasEarlyAccess) {
                    // Episode hasn't started yet so keep the overlay open
                    if (now.isBefore(episodePrereleaseMetadata.earlyAccessAvailableDate)) {
                        showOverlay(OverlayType.EPISODE_PRERELEASE)
                    } else { // Episode has started
                        playEpisode()
                    }
                } else if (episodePrereleaseMetadata.earlyAccessAvailableDate != null
                    && now.isAfter(episodePrereleaseMetadata.earlyAccessAvailableDate)
                ) {
                    // Early access has opened: guild members play, prerelease access goes to the paywall
                    if (guildEarlyAccess) {
                        playEpisode()
                    } else if (prereleaseAccess) {
                        navToIAPPaywall()
                    } else {
                        showOverlay(OverlayType.GUILD_EARLY_ACCESS)
                    }
                } else {
                    showOverlay(OverlayType.EPISODE_PRERELEASE)
                }
            }

            // Returns without touching any state, so overlay visibility, type and the stored
            // watchable stay as they were.
            UnavailableReason.LimitedProfile -> return

            else -> playEpisode()
        }
    }

    fun setWatchable(watchable: Watchable?) {
        watchableState.value = watchable
        // Each store replaces the CTA with the callback's result for the new value, null included.
        ctaState.value = onSetPrereleaseWatchable.invoke(watchable)
    }

    fun hideOverlay() {
        overlayVisibilityState.value = SidebarVisibility.Hidden
    }

    fun showLoading() {
        overlayVisibilityState.value = SidebarVisibility.Loading
    }

    // The calls of sollevik.HomeViewModel and DynamicAndroidScreen, by the names they use.
    /**
     * Initializes with the home rows' callbacks: a livestream watchable plays through [onLivestreamClick] as its
     * livestream, the prerelease CTA is [placeholderCta]'s, and [iapEnabled] gives prerelease access (the paywall).
     */
    fun attach(
        scope: CoroutineScope,
        refreshEpisode: (Watchable, WatchableParams, (Watchable, WatchableParams) -> Unit) -> Unit,
        onWatchableClick: (Watchable, WatchableParams) -> Unit,
        onLivestreamClick: (Livestream) -> Unit,
        onUpsellClick: (Watchable, String) -> Unit,
        placeholderCta: (Watchable) -> QrCodeCta,
        iapEnabled: Boolean,
    ) = initialize(
        scope,
        refreshEpisode,
        onWatchableClick,
        { onLivestreamClick(Livestream(guid = it.guid, projectSlug = it.projectSlug)) },
        onUpsellClick,
        { it?.let(placeholderCta) },
        iapEnabled,
    )

    /**
     * These aliases forward directly; hideProgress and hideSidebarOverlay both just hide the
     * overlay.
     */
    fun watchNow(watchable: Watchable, params: WatchableParams) = watch(watchable, params)

    fun handleCta(cta: QrCodeCta) = showCta(cta)

    fun showProgress() = showLoading()

    fun hideProgress() = hideOverlay()

    fun hideSidebarOverlay() = hideOverlay()
}
