/*
 * Describes the EpisodeScenes GraphQL query for the Apollo runtime, which fetches an episode's
 * moments by guid. Apollo takes the query text or its id, calls serializeVariables to write the
 * one guid variable through GuidWriter, and reads the reply with the adapter from EpisodeAdapter
 * into the nested Data, Episode and Moment classes. rootField attaches the compiled selection set
 * to the query root type.
 */
package app.graphql3

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql.adapters2.EpisodeAdapter
import app.graphql.adapters2.GuidWriter
import app.graphql.types.QueryType
import app.query.EpisodeMomentsSelections

/**
 * As a data class, equality and hashCode use guid only; optimistic is declared in the body, so it
 * is left out of both.
 */
data class EpisodeScenesQuery(
    val guid: String,
) : Query<EpisodeScenesQuery.Data> {
    var optimistic: Boolean = false

    // Operation id
    override fun id(): String = "7317d0670acc694fdd911e508d8d4564eb588bee3f1f1c5dc6f2b1732033116e"

    // Query document
    override fun document(): String = Companion.document()

    // Operation name
    override fun name(): String = "EpisodeScenes"

    // Writes the query variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        boolean: Boolean,
    ) {
        // Passes this query and the flag Apollo supplies through unchanged, so GuidWriter decides
        // how guid is written.
        GuidWriter.writeGuid(writer, this, customScalarAdapters, boolean)
    }

    // Response adapter
    override fun adapter(): Adapter<Data> = EpisodeAdapter.obj()

    // Root field with its selections
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryType.queryType)
            .selections(EpisodeMomentsSelections.root)
            .build()


    companion object {
        // guid is declared ID! here, which matches the non-null String property.
        fun document(): String =
            "query EpisodeScenes(${'$'}guid: ID!) { episode(guid: ${'$'}guid) { moments { id title thumbnail startTime endTime favorite myReactionCount } } }"
    }

    data class Data(
        val episode: Episode?,
    ) : Query.Data

    /**
     * Both the list and its entries may be null, so callers must handle a missing list and null
     * gaps inside it.
     */
    data class Episode(
        val moments: List<Moment?>?,
    )

    /**
     * Every field is nullable, so any single value can come back null.
     */
    data class Moment(
        val id: String?,
        val title: String?,
        val thumbnail: String?,
        val startTime: Double?,
        val endTime: Double?,
        val favorite: Boolean?,
        val myReactionCount: Int?,
    )
}
