/*
 * Top-level entry point that delegates to the mapping in BookMapper.
 */
package app.mapper2

import app.graphql.AllGuildQuestionsQuery

fun AllGuildQuestionsQuery.Item.toBook() = BookMapper.run { toBook() }
