/*
 * Extension shortcut that hands landing-screen rail items to ContentMapper's fragment dispatch.
 */
package app.mapper2

import app.graphql.GuildLandingScreenQuery
import app.model.Rail

fun GuildLandingScreenQuery.Item1.mapContent(): Rail? = ContentMapper.mapContentItem(this)
