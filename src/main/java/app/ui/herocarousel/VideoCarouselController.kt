/*
 * Drives a featured video carousel for a D-pad UI. It holds the carousel items, the selected
 * index, a mute setting kept in key-value storage, and the button row shown for the selected item.
 * generateVideoCarouselRow stores the data, selects an index and returns a nested scaffold row
 * that reads selectedIndexFlow and rowState. The row uses a child focus controller whose key
 * callback is the remote handler at the bottom. Every selection change goes through selectIndex,
 * which sets the index, recomputes the fallback-applied override and rebuilds the buttons, in that
 * order.
 */
package app.ui.herocarousel

import androidx.lifecycle.SavedStateHandle
import app.discovery.rows.CarouselData
import app.discovery.rows.CarouselFallbackData
import app.discovery.rows.LayoutType
import app.discovery.rows.WatchState
import app.dpad.DpadFocusController
import app.dpad.FocusController
import app.keys.CustomEventListener
import app.keys.RemoteControlEvent
import app.model.CardContent
import app.model.EventType
import app.model.NavigationCTA
import app.model.QrCodeCta
import app.prefs.KeyValueStorage
import app.resources.StringProvider
import app.resources2.StringIds
import app.strings.PhotonResources
import app.ui.text.PhotonUtils
import app.util.wrapTyped
import carousel.rows.ButtonData
import carousel.rows.ButtonRow
import carousel.rows.ButtonShape
import carousel.rows.CarouselSingleButtonRow
import carousel.rows.DummyRow
import config.FeatureKey
import config.StorageKey
import dynamicui.DynamicCTA
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import lannoren.FocusPosition
import lannoren.LannoRenNestedScaffoldRow
import lannoren.LannoRenScaffoldRow

class VideoCarouselController(
    private val handle: SavedStateHandle,
    private val parentController: FocusController,
    private val onNavigationCtaClick: (DynamicCTA) -> Unit,
    private val onQRCodeCtaClick: (CardContent) -> Unit,
    private val onBack: () -> Unit,
    private val onStartWatchingClick: (projectSlug: String, destination: String) -> Unit,
    private val onOpenUniversalNav: () -> Unit,
    private val stringResource: StringProvider,
    private val storage: KeyValueStorage,
    private val allowPlaybackFlow: StateFlow<Boolean>,
    private val disallowFocusFlow: StateFlow<Boolean>,
    lannoRenControllerKey: String,
) {
    /**
     * Set by the onFocus callback of every button row and dummy row built here; read only by the
     * remote handler to decide whether Left at the first item opens the universal nav.
     */
    private var carouselFocused = false
    /**
     * Focus controller for the carousel row, keyed by the given controller key plus the
     * featured-carousel key and stored through the same saved-state handle; its custom key
     * listener routes remote events to videoCarouselRemoteEventHandler, whose Up and Down cases
     * call back into it.
     */
    private var childController: FocusController = DpadFocusController(
        target = lannoRenControllerKey + FeatureKey.FEATURED_CAROUSEL.key(),
        savedState = handle,
        parent = parentController,
        customKeyListener = CustomEventListener.CustomEventCallback(::videoCarouselRemoteEventHandler),
    )

    /**
     * Only selectIndex writes this, and only with an index below items.size at that moment.
     */
    private val selectedIndexState = MutableStateFlow(0)
    val selectedIndexFlow: StateFlow<Int> = selectedIndexState
    val itemCount: Int get() = items.count()

    /**
     * Starts from the stored mute flag, false when nothing is stored; both kinds of mute button
     * flip it and write it back under the same key, so the choice outlives this instance.
     */
    private val mutedState = MutableStateFlow(storage.getBoolean(StorageKey.IS_CAROUSEL_VIDEO_MUTED.key(), false))
    val mutedFlow: StateFlow<Boolean> = mutedState
    /**
     * Kept in step with mutedState by the same click handlers, and initialized from the stored
     * flag so the first render shows the right icon.
     */
    private val speakerIconState = MutableStateFlow(
        if (mutedFlow.value) PhotonResources.photon_speaker_mute else PhotonResources.photon_speaker_max
    )

    /**
     * Replaced wholesale by generateVideoCarouselRow; every index read from selectedIndexState is
     * used against this list.
     */
    private var items: List<CarouselData> = emptyList()
    /**
     * Null until updateSelectedOverride or setOverrides first writes it.
     */
    private val overridesState = MutableStateFlow<CarouselData?>(null)
    val overridesFlow: StateFlow<CarouselData?> = overridesState
    private val rowState = MutableStateFlow<ImmutableList<Any>>(emptyList<Any>().toImmutableList())
    /**
     * Applied by updateSelectedOverride and setOverrides; a default CarouselFallbackData until
     * setOverrides replaces it.
     */
    private var overrides = CarouselFallbackData()

    /**
     * Builds one shared button row: a mute button when the video URL is non-empty, then a restart
     * button, then one button per CTA. For example, a ContinueWatching item with a video and CTAs
     * [next-episode, QR] yields mute, restart, play, QR.
     */
    private fun buildTheaterRow(b: CarouselData): ButtonRow {
        val buttonRow = mutableListOf<ButtonData>()

        if (!b.videoUrl.isNullOrEmpty()) {
            buttonRow.add(
                ButtonData(
                    shape = ButtonShape.ROUNDED,
                    iconFlow = speakerIconState,
                    onClick = {
                        mutedState.value = !mutedState.value
                        storage.putBoolean(StorageKey.IS_CAROUSEL_VIDEO_MUTED.key(), mutedState.value)
                        speakerIconState.value =
                            if (mutedState.value) PhotonResources.photon_speaker_mute
                            else PhotonResources.photon_speaker_max
                    },
                )
            )
        }

        // The restart button appears only while continuing and when the CTAs include a
        // next-episode navigation CTA; its click sends playFromBeginning and does nothing if
        // continueWatching is null.
        if (b.watchState == WatchState.ContinueWatching) {
            b.qrCodeCtas.firstOrNull {
                it is NavigationCTA && (it as NavigationCTA).contentType == "next-episode"
            }?.let {
                buttonRow.add(
                    ButtonData(
                        shape = ButtonShape.ROUNDED,
                        iconFlow = PhotonResources.photon_arrow_counterclockwise,
                        onClick = {
                            b.continueWatching?.let {
                                onNavigationCtaClick(
                                    DynamicCTA(
                                        projectSlug = b.projectSlug ?: "",
                                        watchableId = it.guid,
                                        from = EventType.Episode.value.toString(),
                                        destination = "theater-hero-restart-button",
                                        playFromBeginning = true,
                                    )
                                )

                            }
                        }
                    )
                )
            }
        }

        // buildItem reads the selected item for next-episode CTAs, so this relies on selectIndex
        // setting the index before building.
        b.qrCodeCtas.forEach {
            buttonRow.add(buildItem(it))
        }

        return ButtonRow(
            buttons = buttonRow.toImmutableList(),
            disallowFocusFlow = disallowFocusFlow,
            onFocus = { carouselFocused = it },
        )
    }

    /**
     * Picks the builder by layout; an empty result, such as a discovery item with no video URL and
     * no CTAs, is replaced by a single DummyRow that still updates carouselFocused.
     */
    private fun buildRow(b: CarouselData): ImmutableList<Any> {
        return when (b.layoutConfig) {
            LayoutType.DISCOVERY -> buildDiscoveryRow(b)
            LayoutType.THEATER -> buildTheaterRow(b).wrapTyped()
        }.ifEmpty {
            DummyRow(onFocus = { carouselFocused = it }).wrapTyped()
        }
    }

    /**
     * Gives each button its own CarouselSingleButtonRow. The mute row is added whenever videoUrl
     * is non-null, even if it is empty. Each CTA row reuses the text, icon and click of the
     * ButtonData from buildItem.
     */
    private fun buildDiscoveryRow(b: CarouselData): ImmutableList<Any> {
        val buttonRow = mutableListOf<Any>()

        if (b.videoUrl != null) {
            buttonRow.add(
                CarouselSingleButtonRow(
                    iconResIdFlow = speakerIconState,
                    disallowFocusFlow = disallowFocusFlow,
                    shape = ButtonShape.ROUNDED,
                    onFocus = { carouselFocused = it },
                    onClick = {
                        mutedState.value = !mutedState.value
                        storage.putBoolean(StorageKey.IS_CAROUSEL_VIDEO_MUTED.key(), mutedState.value)
                        speakerIconState.value =
                            if (mutedState.value) PhotonResources.photon_speaker_mute
                            else PhotonResources.photon_speaker_max
                    },
                )
            )
        }

        b.qrCodeCtas.forEach { button ->
            val d = buildItem(button)

            buttonRow.add(
                CarouselSingleButtonRow(
                    title2 = d.text,
                    iconResIdFlow = d.iconFlow,
                    disallowFocusFlow = disallowFocusFlow,
                    onFocus = { carouselFocused = it },
                    onClick = d.onClick,
                )
            )
        }

        return buttonRow.toImmutableList()
    }

    /**
     * Wraps from the last item back to 0; with 3 items, index 2 goes to 0. With no items the
     * target is 0 and selectIndex ignores it.
     */
    fun next() {
        var currentIndex = selectedIndexState.value
        if (currentIndex >= items.size - 1) {
            currentIndex = 0
        } else {
            currentIndex++
        }

        selectIndex(currentIndex)
    }

    /**
     * Empty data leaves the index and row content as they were, because the clamped index -1 is
     * rejected by selectIndex. The returned row shares selectedIndexFlow and rowState, so later
     * selections update it without building a new row.
     */
    fun generateVideoCarouselRow(data: List<CarouselData>): LannoRenScaffoldRow {
        items = data
        // Re-selects the current index so the override and buttons are rebuilt from the new data;
        // an index not below the new size is clamped to the last item first.
        val currentIndex = selectedIndexState.value.coerceAtMost(data.size - 1)
        selectIndex(currentIndex)

        return LannoRenNestedScaffoldRow(
            rowKey = FeatureKey.FEATURED_CAROUSEL.key(),
            savedState = handle,
            parentController = parentController,
            initialPosition = FocusPosition.LAST,
            indexFlow = selectedIndexFlow,
            rowTemplate = { focused, rowContent ->
                videoCarousel(
                    controller = this,
                    carouselFocused = focused,
                    content = rowContent,
                    stringResource = stringResource,
                    allowPlaybackFlow = allowPlaybackFlow,
                    disallowFocusFlow = disallowFocusFlow,
                )
            },
            focusController = childController,
            contentFlow = rowState,
        )
    }

    /**
     * QR CTAs call onQRCodeCtaClick. A next-episode navigation CTA becomes a play button built
     * from the selected item's watch state. Other navigation CTAs send a DynamicCTA built from
     * their own fields.
     */
    private fun buildItem(it: CardContent) : ButtonData {
        return when(it) {
            is QrCodeCta -> ButtonData(
                text = it.title,
                iconFlow = PhotonUtils.findPhotonInfo(it.icon),
                onClick = { onQRCodeCtaClick(it) }
            )

            is NavigationCTA -> when (it.contentType) {
                "next-episode" -> {
                    // Uses the selected item, not one passed in, so the index must be set first;
                    // an index outside items makes this lookup throw.
                    val b = items[selectedIndexState.value]
                    // In ContinueWatching, theater layout names the episode through a template,
                    // with an empty name if there is none, and discovery uses a generic label.
                    // WatchNextEpisode and all other states get their own strings.
                    val title = when (b.watchState) {
                        WatchState.ContinueWatching -> {
                            if (b.layoutConfig == LayoutType.THEATER) {
                                stringResource.getString(
                                    StringIds.theater_screen_continue_watching_template,
                                    b.continueWatching?.name ?: "",
                                )
                            } else {
                                stringResource.getString(StringIds.video_carousel_continue_watching)
                            }
                        }

                        WatchState.WatchNextEpisode -> {
                            stringResource.getString(StringIds.video_carousel_watch_next_episode)
                        }

                        else -> stringResource.getString(StringIds.theater_screen_start_watching)
                    }

                    val watching = b.continueWatching
                    // Progress is set only while continuing with a known entry; otherwise it is
                    // -1f, so WatchNextEpisode always gives -1f.
                    val progress = when {
                        b.watchState == WatchState.ContinueWatching && watching != null -> watching.progress
                        else -> -1f
                    }

                    // With a continueWatching entry the click navigates to its guid, using the CTA
                    // id as destination; without one it calls onStartWatchingClick with the slug
                    // (empty if null) and the CTA id.
                    ButtonData(
                        text = title,
                        iconFlow = PhotonResources.photon_play_arrow,
                        progress = progress,
                        onClick = {
                            b.continueWatching?.let { current ->
                                onNavigationCtaClick(
                                    DynamicCTA(
                                        projectSlug = it.projectSlug ?: "",
                                        watchableId = current.guid,
                                        from = EventType.Episode.value.toString(),
                                        destination = it.id,
                                    )
                                )
                            } ?: onStartWatchingClick(it.projectSlug ?: "", it.id)
                        }
                    )
                }

                else -> ButtonData(
                    text = it.title,
                    iconFlow = PhotonUtils.findPhotonInfo(it.icon),
                    onClick = {
                        onNavigationCtaClick(
                            DynamicCTA(
                                projectSlug = it.projectSlug ?: "",
                                watchableId = it.watchableId,
                                from = it.contentType ?: "",
                                destination = it.id
                            )
                        )
                    }
                )
            }
            // Any other card content has no action of its own here.
            else -> ButtonData(text = it.title, onClick = {})
        }
    }

    /**
     * Compare-and-set loop: recomputes the value from b on each attempt and retries if another
     * writer changed overridesState between the read and the set.
     */
    fun updateSelectedOverride(b: CarouselData) {
        while (true) {
            val original = overridesState.value
            val updated = overrides.applyFallbacks(b)
            if (overridesState.compareAndSet(original, updated)) break
        }
    }

    /**
     * Stores the new fallbacks, then reapplies them to the current override, which may be null or
     * already carry earlier fallbacks. The retry loop stops a concurrent write made between the
     * read and the set from being replaced by a value computed from the older state.
     */
    fun setOverrides(newOverrides: CarouselFallbackData) {
        this.overrides = newOverrides
        while (true) {
            val original = overridesState.value
            val updated = overrides.applyFallbacks(original)
            if (overridesState.compareAndSet(original, updated)) break
        }
    }

    /**
     * An index not below items.size, or any index while items is empty, is ignored. The index is
     * set before buildRow because buildItem reads it.
     */
    private fun selectIndex(i: Int) {
        if (items.isNotEmpty() && i < items.size) {
            selectedIndexState.value = i
            updateSelectedOverride(items[i])
            rowState.value = buildRow(items[i])
        }
    }

    /**
     * While focus is disallowed, Select returns false and every other event returns true without
     * acting. Otherwise Up and Down move within the child controller, Left and Right step the
     * selection, and Back calls onBack and returns false.
     */
    private fun videoCarouselRemoteEventHandler(d: RemoteControlEvent): Boolean {
        if (disallowFocusFlow.value) return d != RemoteControlEvent.Select
        val currentIndex = selectedIndexFlow.value
        return when {
            d == RemoteControlEvent.Back -> {
                onBack()
                false
            }

            d == RemoteControlEvent.Up -> {
                // Don't advance the selected index with D-pad up/down
                childController.moveUp()
                true
            }

            d == RemoteControlEvent.Down -> {
                // Don't advance the selected index with D-pad up/down
                childController.moveDown()
                true
            }

            // Left at index 0 skips this branch and reaches the universal-nav case below.
            d == RemoteControlEvent.Left && currentIndex > 0 -> {
                selectIndex((currentIndex - 1).coerceAtLeast(0))
                true
            }

            // Right at the last item matches nothing further and returns false; unlike next(),
            // this does not wrap.
            d == RemoteControlEvent.Right && currentIndex < itemCount - 1 -> {
                selectIndex((currentIndex + 1).coerceAtMost(itemCount - 1))
                true
            }

            // Reached by Left only at index 0: it opens the universal nav when a carousel button
            // has focus; otherwise the event returns false.
            carouselFocused && d == RemoteControlEvent.Left -> {
                onOpenUniversalNav()
                true
            }

            else -> false
        }
    }
}
