package app.theater

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import app.cloudinary.CloudinaryClient
import app.discovery.rows.BannerData
import app.discovery.rows.CarouselData
import app.discovery.rows.DynamicRowData
import app.discovery.rows.TileData
import app.dpad.FocusController
import app.experiments.FeatureFlags
import app.experiments.QrCodeOverlaySource
import app.focus.Badge
import app.focus.BadgeType
import app.focus.IconData
import app.graphql4.FetchPolicy
import app.model.CollectionItem
import app.model.Livestream
import app.model.LivestreamStatus
import app.model.ProjectBundle
import app.model.ProjectType
import app.model.ViewMetrics
import app.model.Watchable
import app.model.WatchableGroup
import app.nav.NavDestination
import app.project.bundle.ProjectBundleUseCase
import app.resources.StringProvider
import app.strings.PhotonResources
import app.theme.ColorTokens
import app.theme.ThemeColors
import app.theme.parseHexColor
import app.ui.composable.PhotonIcon
import dynamicui.DynamicCTA
import dynamicui.DynamicRowModel
import dynamicui.DynamicRowType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalDateTime
import lannoren.LannoRenNestedScaffoldRow
import lannoren.LannoRenScaffoldRow
import rows.ViewCounterRow
import rows.ViewCounterStatus
import rows.WatchableGroupRow
import app.theater.rows.SeasonPickerRow

// The theater's state and view model in the calls they make: the types under the names they give them, and
// the rows, row models, CTAs and badges in the forms they build them in.

/** A season of the theater: a group of watchables. */
typealias Season = app.model.Season

/** The theater's stories come as groups of watchables from the project bundle. */
typealias StoryState = app.model.Season

/** The theater's fixed rows are keyed by their id ("episodes", "stories", ...) or by a rail's id. */
typealias TheaterRow = String

/** A rail of the bundle's theater rails, of any kind (collection, featured carousel, banner, hydra). */
typealias TheaterRail = Any

typealias TheaterBadge = Badge

/** Where a theater CTA leads: pay it forward goes the way of the base's PIF branch (the guild upsell's destination). */
enum class NavAction(val destination: NavDestination) {
    Pif(NavDestination.GuildUpsell),
    PifDisplay(NavDestination.GuildUpsell),
    Livestream(NavDestination.Livestream),
}

/** A theater CTA: the project, what it leads to, its label and the screen source it is tracked under. */
fun DynamicCTA(
    parentSlug: String,
    id: String? = null,
    displayType: NavAction? = null,
    ctaType: NavAction,
    cta: String? = null,
    screenSource: String = "",
): DynamicCTA = DynamicCTA(
    projectSlug = parentSlug,
    watchableId = id,
    destination = ctaType.destination,
    ctaLabel = cta,
    utmMedium = screenSource,
)

/** A theater row model: its type, data and, for custom rows, the row it draws. */
fun DynamicRowModel(
    type: DynamicRowType,
    rowData: DynamicRowData,
    customRowUi: LannoRenScaffoldRow? = null,
): DynamicRowModel = DynamicRowModel(uiType = type, rowData = rowData, customRowUi = customRowUi)

/** A theater row's data: its tiles ([items]), carousel [videos] or [stories]. */
fun DynamicRowData(
    allowViewMore: Boolean = false,
    title: String = "",
    projectSlug: String = "",
    bannerData: BannerData? = null,
    items: List<TileData> = emptyList(),
    videos: List<CarouselData> = emptyList(),
    stories: List<CollectionItem> = emptyList(),
): DynamicRowData = DynamicRowData(
    allowViewMore = allowViewMore,
    title = title,
    projectSlug = projectSlug,
    bannerData = bannerData,
    tileData = items,
    carouselData = videos,
    watchables = stories.map {
        Watchable(id = it.watchableId ?: it.id, projectSlug = it.projectSlug, title = it.title)
    },
)

/**
 * A livestream's tile in the theater's livestream row: its banner ([imageUrl]) and its [name]. The tile draws no caption:
 * the row's title and the project are the screen's own, and the description ([subtitle]) shows on the livestream's details.
 */
@Suppress("UNUSED_PARAMETER")
fun TileData(
    rowTitle: String,
    projectType: ProjectType,
    id: Int,
    subtitle: String = "",
    imageUrl: String = "",
    name: String = "",
    broadcastStatus: LivestreamStatus? = null,
    countDown: LocalDateTime? = null,
    ctaData: DynamicCTA,
): TileData = TileData(
    projectType = projectType,
    posterUrl = imageUrl,
    watchableTitle = name,
    projectSlug = ctaData.projectSlug,
    livestreamId = id,
    livestreamStatus = broadcastStatus,
    livestreamStartTime = countDown,
    cta = ctaData,
)

/** A badge in given colours, drawn in [style], with its [icons]. */
fun Badge(
    text: String,
    backgroundColor: Color,
    contentColor: Color,
    isHighlighted: Boolean = false,
    style: BadgeType = BadgeType.TEXT_ONLY,
    icons: List<IconData>? = null,
): Badge = Badge(text = text, bgColor = backgroundColor, textColor = contentColor, type = style, iconsData = icons)

/** A badge on a background given as a hex colour. */
fun Badge(text: String, colorHex: String, isHighlighted: Boolean): Badge = Badge(text, bgColor = colorHex)

/** The icons of the theater's movie badge: the guild's before the text, a lock after it. */
object BadgeIcons {
    val leading: @Composable (Modifier) -> Unit = { modifier ->
        PhotonIcon(
            resource = PhotonResources.photon_guild_outline,
            tintColor = ThemeColors.primary.parseHexColor(1f),
            modifier = modifier.size(16.dp)
        )
    }
    val trailing: @Composable (Modifier) -> Unit = { modifier ->
        PhotonIcon(
            resource = PhotonResources.photon_lock_outline,
            tintColor = ThemeColors.subtextHex.parseHexColor(1f),
            modifier = modifier.size(16.dp)
        )
    }
}

/** The season picker above the episodes of a series. */
fun SeasonPickerRow(
    seasons: List<Season>,
    seasonTitles: List<String>,
    selectedSeason: StateFlow<Season?>,
    onFocusedSeason: (Season) -> Unit,
): SeasonPickerRow = SeasonPickerRow(seasons, seasonTitles, selectedSeason, onFocusedSeason)

/** A row of a season's watchables; a focused season's first watchable comes through [events]. */
fun WatchableGroupRow(
    rowTitle: String? = null,
    stack: Season,
    events: Flow<Watchable?>? = null,
    isSubscribed: Boolean,
    onFocus: ((Watchable) -> Unit)? = null,
    onItemClicked: (Watchable) -> Unit,
): WatchableGroupRow = WatchableGroupRow(rowTitle, stack, events, isSubscribed, onFocus, onItemClicked)

/** The nested scaffold that holds the season picker and the episodes under it. */
internal fun LannoRenNestedScaffoldRow(
    rowsKey: String,
    handle: SavedStateHandle,
    focusController: FocusController,
    rows: StateFlow<ImmutableList<LannoRenScaffoldRow>>,
): LannoRenNestedScaffoldRow = LannoRenNestedScaffoldRow(
    key = rowsKey,
    handle = handle,
    parentController = focusController,
    rowsStateFlow = rows,
)

/** The views counter row: it shows the PIF button when [isSubscribed] (PIF is on for the project). */
internal fun ViewCounterRow(
    isSubscribed: Boolean,
    pifText: String?,
    onClickPif: (String) -> Unit,
    viewMetrics: ViewMetrics,
    viewCounterIncrement: StateFlow<Int>,
    viewCounterStatus: StateFlow<ViewCounterStatus>,
    viewCounterBlurb: String,
    onBeginViewCounter: () -> Unit,
): ViewCounterRow = ViewCounterRow(
    autoActivate = isSubscribed,
    callToActionText = pifText,
    navToPIF = onClickPif,
    viewMetrics = viewMetrics,
    viewCounterIncrement = viewCounterIncrement,
    viewCounterStatus = viewCounterStatus,
    blurb = viewCounterBlurb,
    activateViewCounter = onBeginViewCounter,
)

/**
 * The theater's project bundle: the season picker's placeholder episodes and the banners' presale projects as
 * the theater's features give them (the view counter, collections and QR overlay come with every bundle), asked of
 * the network first: the theater loads it again each time it shows, and after a video the watch positions are new.
 */
suspend fun ProjectBundleUseCase.bundle(
    slug: String,
    useEventDetails: Boolean,
    useCollections: Boolean,
    useBanners: Boolean,
    useProjectSeasonPickerV2: Boolean,
    useViewCounter: Boolean,
    useQrCodeOverlay: Boolean,
    experiments: String,
): Flow<ProjectBundle> = execute(
    theaterSlug = slug,
    dynamicAdInsertion = false,
    placeholderEpisodes = useProjectSeasonPickerV2,
    showPresale = useBanners,
    showSubscriberOnly = true,
    isForMoreContent = false,
    fetchPolicy = FetchPolicy.NetworkFirst,
)

/** Whether the theater shows the bundle's own rails in place of its fixed rows. */
fun FeatureFlags.isEnabled(): Boolean = isTheaterRailsEnabled

fun FeatureFlags.variant(): String = getVariant()

/** The teaser badge of a project ("text", "color_hex"). */
fun FeatureFlags.badgesFor(slug: String): Map<String, String> = getBadgeData(slug).mapValues { it.value.toString() }

val QrCodeOverlaySource.overlays: Map<String, app.experiments.QRCodeOverlayData> get() = getOverlayData()

val app.experiments.EmotesFeatureSource.imageUrl: String get() = cloudinaryPath

val app.experiments.EmotesFeatureSource.projectSlugs: List<String> get() = enabledSlugs()

fun CloudinaryClient.buildUrl(id: String, height: Int): String = getResizedUrl(id, height)

/** The views counted so far today, which the theater's counter starts from. */
val ViewMetrics.viewCount: Int get() = recentViews

fun Watchable.getName(): String? = title ?: name

/** A season's kind: the kind of its first watchable. */
val WatchableGroup.type get() = primaryStatus

fun StringProvider.getStringByKey(key: String): String = getStringByName(key)

val Livestream.subtitle: String? get() = description

val Livestream.slug: String? get() = projectSlug

val Livestream.streamId: Int? get() = id

val ThemeColors.guildBadgeHex: String get() = ThemeColors.primaryHex

val ThemeColors.borderedBadgeHex: String get() = ThemeColors.secondaryText

val ColorTokens.badgeSurface: Color get() = ColorTokens.badgeBackground.parseHexColor(1f)

/** The theater's metadata in the form the view model builds it, with the project's names. */
fun TheaterMetadata(
    isSeries: Boolean,
    pifEnabled: Boolean,
    projectSlug: String?,
    projectName: String?,
    projectDescription: String?,
    posterUrl: String?,
    carouselPosterUrl: String?,
    logoUrl: String?,
): TheaterMetadata = TheaterMetadata(
    slug = projectSlug,
    name = projectName,
    description = projectDescription,
    posterUrl = posterUrl,
    carouselPosterUrl = carouselPosterUrl,
    logoUrl = logoUrl,
    isSeries = isSeries,
    pifEnabled = pifEnabled,
)

val TheaterMetadata.projectSlug: String? get() = slug

val TheaterMetadata.projectDescription: String? get() = description

val app.model.ElriNex.railSerializers: List<CollectionItem> get() = items

val app.model.ProjectMetadata.isPifEnabled: Boolean get() = pifEnabled

fun app.model.User.isGuildMember(): Boolean = isGuildMember

/** The row that has the focus. */
val FocusController.selectedRowIndex: StateFlow<Int> get() = activeRow

/**
 * The features the theater loads and shows: the view counter (event details), the bundle's collection
 * rails and banners, the placeholder episodes of the season picker and pay it forward.
 */
data class TheaterFeatureFlags(
    val eventDetailsEnabled: Boolean,
    val collectionsEnabled: Boolean,
    val bannersEnabled: Boolean,
    val seasonPickerV2Enabled: Boolean,
    val pifEnabled: Boolean,
)
