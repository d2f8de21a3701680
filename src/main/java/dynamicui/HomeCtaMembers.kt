package dynamicui

import app.guild.access.WatchableParams
import app.model.Watchable

/** The CTA that plays this watchable, its access already checked. */
fun Watchable.dynamicCTA(params: WatchableParams): DynamicCTA = fromWatchable(params)
