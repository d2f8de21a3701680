/*
 * Defines the Apollo query that fetches up to 50 guild questions with their answers for one locale
 * and preview flag. Apollo sends the document or its id, writes the two variables through a shared
 * adapter and parses the response into the nested, nullable data classes. Equality and hashing use
 * only the two variables.
 */
package app.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.definitions.QueryHolder
import app.graphql.adapters.GuildQuestionAdapter
import app.graphql.adapters.LocalePreviewVariablesAdapter
import app.graphql2.QuestionQueries

class AllGuildQuestionsQuery(val locale: String, val preview: Boolean) : Query<AllGuildQuestionsQuery.Data> {

  /**
   * Fixed operation id, which Apollo can send in place of the full document.
   */
  public override fun id(): String = "b19330ce71c8c6790127dba768bd78532a9677c1568c81efd1ba55ff24c98f6a"

  public override fun document(): String = QUERY_DOCUMENT

  public override fun name(): String = "AllGuildQuestions"

  /**
   * obj() wraps GuildQuestionAdapter so it reads the response data as a JSON object.
   */
  public override fun adapter(): Adapter<Data> = GuildQuestionAdapter.obj()

  public override fun rootField(): CompiledField {
    // Root field named data, typed by QueryHolder.collection, carrying the guild question
    // selections that Apollo's normalized cache walks.
    val responseField =  CompiledField.Builder("data", QueryHolder.collection).selections(
        QuestionQueries.INSTANCE.guildQuestionQuery)
    return responseField.build()
  }

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // Writes locale and preview into the JSON variables object; withDefaults is passed through
    // unchanged.
    LocalePreviewVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaults)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AllGuildQuestionsQuery) return false
    // Only locale and preview decide equality, so two instances with the same values act as the
    // same key.
    if (this.locale != other.locale) return false
    if (this.preview != other.preview) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = locale.hashCode()
    // Combines with a multiplier of 31: a locale hash h and preview true give 31*h + 1231, the
    // hash of true.
    result = 31 * result + preview.hashCode()
    return result
  }

  public override fun toString(): String = "AllGuildQuestionsQuery(locale=${this.locale}, preview=${this.preview})"

  public data class Data(
    public val guildQuestionCollection: GuildQuestionCollection?,
  ) : Query.Data

  public data class GuildQuestionCollection(
    public val items: List<Item?>,
  )

  public data class Item(
    public val id: String?,
    public val questionText: String?,
    public val supplementalTextTitle: String?,
    public val supplementalTextBody: String?,
    public val questionType: String?,
    public val votingProgressText: String?,
    public val votingProgressValue: Double?,
    public val answersCollection: AnswersCollection?,
  )

  public data class AnswersCollection(
    public val items: List<AnswerItem?>,
  )

  /**
   * Every field is nullable; nextQuestion carries only the id selected in the query.
   */
  public data class AnswerItem(
    public val id: String?,
    public val text: String?,
    public val nextQuestion: NextQuestion?,
    public val alignment: String?,
    public val interest: String?,
    public val investAmount: Int?,
    public val unfinishedReason: String?,
    public val ageGroups: String?,
    public val skipped: Boolean?,
    public val watchLater: Boolean?,
  )

  public data class NextQuestion(
    public val id: String?,
  )

  public companion object {
    /**
     * ${'$'} emits a literal dollar sign; both variables are non-null in GraphQL, and limit caps
     * the result at 50 items.
     */
    public val QUERY_DOCUMENT: String = "query AllGuildQuestions(${'$'}locale: String!, ${'$'}preview: Boolean!) { guildQuestionCollection(locale: ${'$'}locale, preview: ${'$'}preview, limit: 50) { items { id questionText supplementalTextTitle supplementalTextBody questionType votingProgressText votingProgressValue answersCollection { items { id text nextQuestion { id } alignment interest investAmount unfinishedReason ageGroups skipped watchLater } } } } }"
  }
}
