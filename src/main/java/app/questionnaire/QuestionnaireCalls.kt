package app.questionnaire

import app.asset.AssetConfigUseCase
import app.asset.AssetKey
import app.asset.SizeLimit
import app.logging.Schedulers
import app.model.AnswerState
import app.model.Category2
import app.model.GuildAnswer
import app.model.Tag
import app.model.Watchable
import kotlin.coroutines.CoroutineContext

/** The asset's URL; every asset URL is the image CDN's, so [takeFromCdn] asks for what it always gives. */
@Suppress("UNUSED_PARAMETER")
fun AssetConfigUseCase.getAssetUrl(assetKey: AssetKey, sizeLimit: SizeLimit, takeFromCdn: Boolean): String =
    getAssetUrl(assetKey, sizeLimit)

/** The context of background work. */
fun Schedulers.background(): CoroutineContext = ioScheduler

/** An answer with nothing chosen. */
fun emptyAnswerState(): AnswerState = AnswerState.EMPTY

/** The key of the question that follows the answer. */
val GuildAnswer.key: String? get() = nextQuestionId

/** The key of the questions asked about a torch of the category. */
val Category2.key: String
    get() = when (this) {
        Category2.Kids -> "kids"
        Category2.DryBarSpecial -> "dry-bar-special"
        Category2.Other -> "other"
    }

/** The watchable's tags that name its categories. */
val Watchable.categories: List<Tag> get() = tags.filterIsInstance<Tag>()
