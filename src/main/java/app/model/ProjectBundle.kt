/*
 * Holds a project with its seasons, view metrics and rails; every field has a default.
 */
package app.model

data class ProjectBundle(
	val project: Project? = null,
	val stories: List<Season>? = null,
	val viewMetrics: ViewMetrics? = null,
	val viewCounterBlurb: String? = null,
	val theaterRails: List<Any> = listOf(),
)
