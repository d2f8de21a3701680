/*
 * Extension used by ContentMapper to map entry points through LinkMapper2.
 */
package app.mapper2

import app.graphql.GuildLandingScreenQuery
import app.model.GuildEntryPoint

fun GuildLandingScreenQuery.Item2.mapLinkInfo(): GuildEntryPoint = LinkMapper2.mapLinkItem(this)
