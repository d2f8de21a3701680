package app.emotes.model

import app.emotes.DisplayableEmotesSync
import app.graphql4.AssetFlowCollector

/** An emote: its slug (the kind that an emote's concept names) and its name. */
data class Emote(val slug: String, val name: String)

/** The emotes of an API result as the player shows them; none when the request failed. */
fun AssetFlowCollector<List<Emote>>.toDisplayableEmotesSync(isLoading: Boolean) =
    DisplayableEmotesSync((this as? AssetFlowCollector.Success)?.value.orEmpty(), isLoading)
