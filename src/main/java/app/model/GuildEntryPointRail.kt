/*
 * Serializable rail of guild entry points with an optional title.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class GuildEntryPointRail(
	val title: String? = null,
	override val entryPoints: List<GuildEntryPoint>,
) : EntryPointsRail
