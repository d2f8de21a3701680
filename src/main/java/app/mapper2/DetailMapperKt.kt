/*
 * Infix top-level wrapper, so callers can write item toDetail slug.
 */
package app.mapper2

import app.graphql.TelveViaScreenDataQuery

infix fun TelveViaScreenDataQuery.Item1.toDetail(projectSlug: String?) = DetailMapper.run { toDetail(projectSlug) }
