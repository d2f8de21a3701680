package guild

import app.model.EventType
import app.model.QuestionKind
import app.model.Tag
import app.model.TagType
import com.ixdetix.tv.R

/** How a guild question is shown: the CMS's question types. */
typealias QuestionDisplayType = QuestionKind

/** Where the player plays: a guild (torch) video plays as a torch. */
enum class PlaybackContext(val contentType: EventType) {
    Guild(EventType.Torch),
}

/** A credit of a video, held as its tags of the role's type (e.g. "director"). */
enum class CreditRole(val tagType: TagType, val label: Int) {
    Director(TagType.Other("director"), R.string.torch_credits_director),
    Cast(TagType.Other("cast"), R.string.torch_credits_cast),
}

/** "Directed by A, B" from the credits of [role], or null when it has none. */
fun formatCredits(credits: List<Tag>, role: CreditRole, getString: (Int) -> String): String? =
    credits.filter { it.type == role.tagType }.mapNotNull { it.name }
        .takeIf { it.isNotEmpty() }
        ?.joinToString(prefix = getString(role.label) + " ")
