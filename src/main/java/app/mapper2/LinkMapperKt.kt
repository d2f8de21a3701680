/*
 * Top-level wrapper that delegates to the conversion in LinkMapper.
 */
package app.mapper2

import app.graphql.GuildLandingScreenQuery

fun GuildLandingScreenQuery.Item3.toLink() = LinkMapper.run { toLink() }
