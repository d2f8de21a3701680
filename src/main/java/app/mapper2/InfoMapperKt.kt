/*
 * Extension shortcut forwarding early-access items to InfoMapper.mapDetail.
 */
package app.mapper2

import app.graphql.GuildEarlyAccessSetQuery
import app.model.GuildEarlyAccessDatum

fun GuildEarlyAccessSetQuery.Item1.mapDetailInfo(): GuildEarlyAccessDatum =
    InfoMapper.mapDetail(this)
