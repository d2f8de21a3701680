package sollevik

import androidx.lifecycle.SavedStateHandle
import app.discovery.rows.BannerData
import app.discovery.rows.CarouselData
import app.discovery.rows.DynamicRowData
import app.discovery.rows.TileData
import app.graphql4.FetchPolicy
import app.dpad.FocusController
import app.keys.KeyEventDispatcher
import app.model.CardContent
import app.model.EventType
import app.model.Livestream
import app.model.PrereleaseMetadata
import app.model.ProjectBundle
import app.model.ProjectMetadata
import app.model.QrCodeCta
import app.model.Season
import app.model.User
import app.model.Watchable
import app.model.WatchableGroup
import app.nav.NavDestination
import app.navigation.HomeDestination
import app.project.bundle.ProjectBundleUseCase
import app.prefs.KeyValueStorage
import app.resources.StringProvider
import app.ui.herocarousel.VideoCarouselController
import dynamicui.DynamicCTA
import dynamicui.DynamicRowModel
import kotlinx.coroutines.flow.StateFlow
import lannoren.LannoRenScaffoldRow

// The members of the shared classes that HomeViewModel and DynamicAndroidScreen call, by the names they use.

/** The kind of screen the CTA leads to. */
internal val DynamicCTA.type: HomeDestination get() = HomeDestination.of(destination)

/** Where the CTA links. */
internal val DynamicCTA.link: NavDestination get() = destination
internal val DynamicCTA.project: String get() = projectSlug
internal val DynamicCTA.guid: String? get() = watchableId
internal val DynamicCTA.playlistStartGuid: String? get() = watchableId
internal val DynamicCTA.cta: QrCodeCta? get() = qrCodeCTA

/** Whether the video starts from its beginning rather than where it was left (or at the live edge). */
internal val DynamicCTA.startFromLive: Boolean get() = playFromBeginning

/** The row the model built itself, for the row types that the screen does not build. */
internal val DynamicRowModel.row: LannoRenScaffoldRow? get() = customRowUi

internal val DynamicRowData.banner: BannerData? get() = bannerData
internal val DynamicRowData.items: List<TileData> get() = tileData
internal val DynamicRowData.carouselItems: List<CarouselData> get() = carouselData

/** The row's project; for a livestreams row, the project whose livestreams it shows (blank: all). */
internal val DynamicRowData.id: String get() = projectSlug

/** The row's livestream tiles: those that carry a livestream status. */
internal val DynamicRowData.livestreams: List<TileData> get() = tileData.filter { it.livestreamStatus != null }

/** An episode known by its guid and project alone, as a row's CTA names it; [metadata] is not kept. */
@Suppress("UNUSED_PARAMETER")
internal fun Watchable(type: EventType, guid: String?, projectSlug: String?, metadata: ProjectMetadata?) =
    Watchable(type = type, guid = guid, projectSlug = projectSlug)

/** When the episode opens: its prerelease metadata's dates. */
internal val Watchable.releaseSchedule: PrereleaseMetadata? get() = prereleaseMetadata

/** The date the episode opens for a guild member (its early access date) or for anyone else. */
internal fun PrereleaseMetadata.availableDateFor(guildMember: Boolean) = pickAvailableDate(guildMember)

/** The project slug that watch history and episode loads are keyed by. */
internal val Watchable.contentSlug: String? get() = projectSlug
internal val Watchable.programSlug: String? get() = projectSlug

/** The project a livestream belongs to. */
internal val Livestream.slug: String? get() = projectSlug

/** A row of watchables under a title. */
internal fun Season(name: String, events: List<Watchable>) = WatchableGroup(name = name, watchables = events)

/** The bundle's project's first season. */
internal val ProjectBundle.season: Season? get() = project?.seasons?.firstOrNull()
internal val Season.episodes: List<Watchable> get() = watchables

/** The first episode that plays now, in the sense of app.model's firstPlayableEpisode over seasons. */
internal fun List<Watchable>.firstPlayableEpisode(): Watchable? = firstOrNull { it.isEpisodeWithPrerelease() }

internal fun User.isGuildMember(): Boolean = isGuildMember

/** The string [id] formatted with [formatArgs]. */
internal fun StringProvider.getFormattedString(id: Int, vararg formatArgs: Any): String = getString(id, *formatArgs)

/** Drops the key and key-press listeners that a focus controller registered under [tag]. */
internal fun KeyEventDispatcher.removeHandler(tag: String) {
    removeListener(tag)
    removeKeyPressStateListener(tag)
}

/**
 * The project [slug]'s bundle, as the rows load it for a CTA. The bundle always carries the project's seasons
 * and their episodes, so [includeSeasons] and [includeEpisodes] ask for nothing more.
 */
@Suppress("UNUSED_PARAMETER")
internal suspend fun ProjectBundleUseCase.getProjectBundle(
    slug: String,
    includeSeasons: Boolean,
    includeEpisodes: Boolean,
    fetchPolicy: FetchPolicy,
) = execute(slug, false, false, false, false, false, fetchPolicy)

/** The hero carousel's controller, handed the QR code CTA click; other card content has no QR code to show. */
internal fun VideoCarouselController(
    handle: SavedStateHandle,
    parentController: FocusController,
    onNavigationCtaClick: (DynamicCTA) -> Unit,
    onQRCodeCtaClick: (QrCodeCta) -> Unit,
    onBack: () -> Unit,
    onStartWatchingClick: (projectSlug: String, destination: String) -> Unit,
    onOpenUniversalNav: () -> Unit,
    stringResource: StringProvider,
    storage: KeyValueStorage,
    allowPlaybackFlow: StateFlow<Boolean>,
    disallowFocusFlow: StateFlow<Boolean>,
    lannoRenControllerKey: String,
) = VideoCarouselController(
    handle,
    parentController,
    onNavigationCtaClick,
    { content: CardContent -> (content as? QrCodeCta)?.let(onQRCodeCtaClick) },
    onBack,
    onStartWatchingClick,
    onOpenUniversalNav,
    stringResource,
    storage,
    allowPlaybackFlow,
    disallowFocusFlow,
    lannoRenControllerKey,
)

/** The carousel row of [data]'s items. */
internal fun VideoCarouselController.carouselRow(data: List<CarouselData>) = generateVideoCarouselRow(data)
