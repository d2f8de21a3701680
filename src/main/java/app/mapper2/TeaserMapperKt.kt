/*
 * Top-level wrapper that delegates to the conversion in TeaserMapper.
 */
package app.mapper2

import app.graphql.AllGuildQuestionsQuery

fun AllGuildQuestionsQuery.AnswerItem.toTeaser() = TeaserMapper.run { toTeaser() }
