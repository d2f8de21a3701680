/*
 * Top-level wrapper that delegates to the conversion in PageMapper.
 */
package app.mapper2

import app.graphql.IapScreenDataQuery

fun IapScreenDataQuery.ScreenItem.toPage() = PageMapper.run { toPage() }
