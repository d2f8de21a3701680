/*
 * Top-level wrapper that delegates to the conversion in TextMapper.
 */
package app.mapper2

import app.graphql.PauseScreenAdsQuery

fun PauseScreenAdsQuery.ImageItem.toText() = TextMapper.run { toText() }
