/*
 * Top-level wrapper that delegates to the conversion in ReportMapper.
 */
package app.mapper2

import app.graphql.FruxDataQuery

fun FruxDataQuery.Item.toReport() = ReportMapper.run { toReport() }
