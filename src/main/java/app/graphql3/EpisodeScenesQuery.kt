package app.graphql3

import app.graphql.adapters2.EpisodeAdapter
import app.graphql.adapters2.GuidWriter
import app.graphql.types.QueryType
import app.query.EpisodeMomentsSelections
import ng.a_2
import ng.d
import ng.p_2
import ng.u0_2
import ng.y_2
import rg.g_2

/**
 * guid is non-null to match the document's required ID! variable. It is the only constructor
 * property, so equals and hashCode depend on it alone.
 */
data class EpisodeScenesQuery(
    val guid: String,
) : u0_2<EpisodeScenesQuery.Data> {
    /**
     * Declared in the body, so the generated equals, hashCode and copy leave it out, and a copy
     * starts at false.
     */
    var optimistic: Boolean = false

    // Operation id
    override fun e(): String = "7317d0670acc694fdd911e508d8d4564eb588bee3f1f1c5dc6f2b1732033116e"

    // Query document
    override fun f(): String = document()

    // Operation name
    override fun g(): String = "EpisodeScenes"

    // Writes the query variables
    override fun b(
        writer: g_2,
        customScalarAdapters: y_2,
        boolean: Boolean,
    ) {
        GuidWriter.writeGuid(writer, this, customScalarAdapters, boolean)
    }

    // Response adapter
    override fun a(): a_2<Data> = EpisodeAdapter.d()

    // Root field with its selections
    override fun c(): p_2 =
        p_2
            .a_2("data", QueryType.queryType)
            .d(EpisodeMomentsSelections.root)
            .b()

    override fun d(): Boolean = optimistic

    companion object {
        fun document(): String =
            "query EpisodeScenes(${'$'}guid: ID!) { episode(guid: ${'$'}guid) { moments { id title thumbnail startTime endTime favorite myReactionCount } } }"
    }

    data class Data(
        val episode: Episode?,
    ) : u0_2.a_2

    data class Episode(
        val moments: List<Moment?>?,
    )

    /**
     * Every field is nullable, and so are the moments list and its items.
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
