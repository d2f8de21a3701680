/*
 * Exposes both rail conversions as top-level extensions that delegate to BlockMapper, so callers
 * need not enter its scope.
 */
package app.mapper2

import app.graphql.DiscoverScreenSetQuery
import app.graphql.TheaterScreenSetQuery

public fun DiscoverScreenSetQuery.RailItem.toBlock() = BlockMapper.run { toBlock() }

public fun TheaterScreenSetQuery.RailItem.toBlockFromSummary() = BlockMapper.run { toBlockFromSummary() }
