package app.player2

import app.auth4.PlaylistManager
import app.auth4.WatchPositionObserver
import app.config.ConfigKey
import app.federation.AttributionRepository
import app.guild.access.GuildEarlyAccessUseCase
import app.model.AttributionInfo
import app.model.EventType
import app.model.Paging
import app.model.Season
import app.model.User
import app.model.Watchable
import app.model.WatchPositionData
import app.player.VideoContent
import app.player.VideoPlayerConfig
import app.player.VideoPlayerState
import app.videoplayer2.PlayerStateStore
import config.FeatureFlag
import di.Decision
import di.Experiment
import kotlinx.coroutines.flow.Flow

/** What the player shows over the video: the emotes, or an attribution toast of either kind. */
enum class PlayerOverlay { EMOTE, GUILD_EARLY_ACCESS, PIF_ATTRIBUTION }

typealias OverlayMode = PlayerOverlay

// The episode player's names for members that its collaborators declare under others.

fun Experiment.getFeature(key: String): Decision = feature(key)

fun Decision.getInt(key: String): Int? = getIntegerVariable(key)

val Decision.enabled: Boolean get() = isEnabled

val FeatureFlag.value: String get() = key

val ConfigKey.value: String get() = key

fun User.isGuildMember(): Boolean = guildRoles.isGuildMember

val VideoContent.id: String? get() = contentId

val VideoContent.guid: String? get() = contentId

val VideoContent.type: String? get() = contentType

val VideoPlayerConfig.video: VideoContent get() = videoContent

val VideoPlayerConfig.isHasNextEpisode: Boolean get() = hasNextEpisode

/** A series' item with a next one to play is published with [VideoPlayerConfig.hasNextEpisode]. */
fun VideoPlayerConfig(videoContent: VideoContent, isSeries: Boolean) =
    VideoPlayerConfig(videoContent = videoContent, hasNextEpisode = isSeries)

fun WatchPositionData(position: Int, id: String, eventType: EventType) =
    WatchPositionData(position = position, guid = id, contentType = eventType)

val PlayerStateStore.state: VideoPlayerState get() = currentState

val PlaylistManager.nextItem: Watchable? get() = getNextItem()

fun PlaylistManager.playNextItem() = playNext()

val Watchable.isEarlyAccess: Boolean get() = prereleaseMetadata?.isEarlyAccessNow == true

val Season.episodes: List<Watchable> get() = watchables

/** The asset overview shows at the asset's start of paging; the sticky CTAs at its end. */
val Paging.hasAssetOverview: Boolean get() = atStart

val Paging.hasStickyCtas: Boolean get() = atEnd

suspend fun GuildEarlyAccessUseCase.getGuildEarlyAccess(theaterSlug: String) = loadEarlyAccessGuild(theaterSlug)

suspend fun AttributionRepository.getPifAttribution(guid: String, theaterSlug: String, contentType: EventType): AttributionInfo =
    resolveAttribution(guid, theaterSlug, contentType)

fun VideoPlayerViewModel.getTelveViaStatusFlow() = getStateFlow()

/** The watch-position observer in the form the player calls it: see [WatchPositionObserver.startObserving]. */
internal fun WatchPositionObserver.startObserving(
    dataFlow: Flow<WatchPositionData>,
    uiContext: (Flow<WatchPositionData>) -> Flow<WatchPositionData>,
    onSaveStarted: suspend (position: Int) -> Unit,
    onSave: suspend (WatchPositionData) -> Unit,
    onComplete: suspend () -> Unit,
    onLifecycleChanged: suspend (paging: Paging) -> Unit,
) = startObserving(
    dataFlow = dataFlow,
    flowOperators = uiContext,
    onWatchPositionChanged = onSaveStarted,
    onUpsertNewPosition = onSave,
    onContentCompleted = onComplete,
    onVideoLifecycleChanged = onLifecycleChanged,
)

val app.model.ProjectMetadata.title: String? get() = name

val app.model.ProjectMetadata.posterUrl: String? get() = posterHeroUrl
