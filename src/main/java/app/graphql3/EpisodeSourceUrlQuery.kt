/*
 * Describes the EpisodeSourceUrl query, which asks for the url of an episode's source by guid.
 * Apollo writes the guid through GuidFieldWriter, sends the document or the id, and parses the
 * reply with EpisodeAdapter2 into Data, Episode and Source. rootField attaches the compiled
 * selections to the query root type.
 */
package app.graphql3

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql.adapters2.EpisodeAdapter2
import app.graphql.adapters2.GuidFieldWriter
import app.graphql.types.QueryType
import app.query.EpisodeSourceSelections

/**
 * guid is an Apollo Optional, so it can be left Absent, which is distinct from a Present value.
 */
data class EpisodeSourceUrlQuery(
    val guid: Optional<String>,
) : Query<EpisodeSourceUrlQuery.Data> {
    var optimistic: Boolean = false

    // Operation id
    override fun id(): String = "fef66e289884c36e8243cf5adc14440f37ff8a77f1d122e808f6e91d885f4db6"

    // Query document
    override fun document(): String = Companion.document()

    // Operation name
    override fun name(): String = "EpisodeSourceUrl"

    // Writes the query variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        boolean: Boolean,
    ) {
        GuidFieldWriter.writeGuid(writer, this, customScalarAdapters, boolean)
    }

    // Response adapter
    override fun adapter(): Adapter<Data> = EpisodeAdapter2.obj()

    // Root field with its selections
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryType.queryType)
            .selections(EpisodeSourceSelections.root)
            .build()


    companion object {
        // $guid is declared ID without "!", so the document is valid even when guid is not
        // supplied.
        fun document(): String =
            "query EpisodeSourceUrl(${'$'}guid: ID) { episode(guid: ${'$'}guid) { source { url } } }"
    }

    data class Data(
        val episode: Episode?,
    ) : Query.Data

    data class Episode(
        val source: Source?,
    )

    /**
     * url is nullable, and so are episode and source, so a missing url can show up at any of three
     * levels.
     */
    data class Source(
        val url: String?,
    )
}
