package app.graphql3

import app.graphql.adapters2.EpisodeAdapter2
import app.graphql.adapters2.GuidFieldWriter
import app.graphql.types.QueryType
import app.query.EpisodeSourceSelections
import ng.a_2
import ng.d
import ng.p_2
import ng.s0_2
import ng.u0_2
import ng.y_2
import rg.g_2

/**
 * The document declares $guid as nullable ID, where EpisodeScenesQuery uses ID!, so this property
 * is not a plain String.
 */
data class EpisodeSourceUrlQuery(
    val guid: s0_2<String>,
) : u0_2<EpisodeSourceUrlQuery.Data> {
    /**
     * Outside the primary constructor, so equals, hashCode and copy ignore it, and a copy starts
     * at false.
     */
    var optimistic: Boolean = false

    // Operation id
    override fun e(): String = "fef66e289884c36e8243cf5adc14440f37ff8a77f1d122e808f6e91d885f4db6"

    // Query document
    override fun f(): String = document()

    // Operation name
    override fun g(): String = "EpisodeSourceUrl"

    // Writes the query variables
    override fun b(
        writer: g_2,
        customScalarAdapters: y_2,
        boolean: Boolean,
    ) {
        GuidFieldWriter.writeGuid(writer, this, customScalarAdapters, boolean)
    }

    // Response adapter
    override fun a(): a_2<Data> = EpisodeAdapter2.d()

    // Root field with its selections
    override fun c(): p_2 =
        p_2
            .a_2("data", QueryType.queryType)
            .d(EpisodeSourceSelections.root)
            .b()

    override fun d(): Boolean = optimistic

    companion object {
        fun document(): String =
            "query EpisodeSourceUrl(${'$'}guid: ID) { episode(guid: ${'$'}guid) { source { url } } }"
    }

    data class Data(
        val episode: Episode?,
    ) : u0_2.a_2

    data class Episode(
        val source: Source?,
    )

    data class Source(
        val url: String?,
    )
}
