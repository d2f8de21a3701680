package app.dynamicui

import app.discovery.rows.DynamicRowData
import app.nav.NavDestination
import app.nav.NavSource

/** The dynamic rows' types in the names the Discover view model gives them. */

/** How a Discover row is shown. */
typealias UiType = dynamicui.DynamicRowType

/** A Discover row: its [data], shown as [type]. */
fun DynamicRowModel(type: UiType, data: DynamicRowData): dynamicui.DynamicRowModel =
    dynamicui.DynamicRowModel(uiType = type, rowData = data)

/**
 * A Discover tile's call to action, shown on the Discover screen: [type] is the content type, else the one that
 * [navSource] opens, else a project; [analyticsAction] goes on as its utm medium.
 */
fun DynamicCTA(
    projectSlug: String,
    contentId: String? = null,
    type: String? = null,
    navSource: NavSource? = null,
    analyticsAction: String,
): dynamicui.DynamicCTA = dynamicui.DynamicCTA(
    projectSlug = projectSlug,
    watchableId = contentId,
    contentType = type ?: navSource?.contentType ?: "project",
    utmMedium = analyticsAction,
).copy(from = NavDestination.Discover)

/** The Discover screen's rows, by their section keys, in order. */
typealias SectionSource = dynamicui.SolleVik
