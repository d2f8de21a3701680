package app.graphql3

import app.fragments.TorchFragment
import app.graphql.adapters2.GuildTorchesNextTorchAdapter
import app.graphql.types.QueryType
import app.query.GuildTorchesNextTorchSelections
import ng.a_2
import ng.d
import ng.p_2
import ng.u0_2
import ng.y_2
import rg.g_2

/**
 * Query with no variables for the next torch, so any two instances send the same request.
 */
class NextTorchQuery : u0_2 {
    private var autoPersist: Boolean = false

    // Response adapter for Data
    override fun a(): a_2 = GuildTorchesNextTorchAdapter.d()

    // Hash of the operation
    override fun e(): String = "9b6c50a06cf72d6f234c9d15a5c18ea08b1807065fcad732a020fd4bca641fe3"

    // Root field with the query's selections
    override fun c(): p_2 = p_2.a_2("data", QueryType.queryType)
        .d(GuildTorchesNextTorchSelections.root)
        .b()

    /**
     * Null when the response holds null for guildTorchesSelectionNextTorch, so callers must handle
     * having no next torch.
     */
    data class Data(val guildTorchesSelectionNextTorch: GuildTorchesSelectionNextTorch?) : u0_2.a_2

    data class GuildTorchesSelectionNextTorch(
        val `__typename`: String,
        val torchFragment: TorchFragment
    )

    // GraphQL document
    override fun f(): String = queryDocument

    // Operation name
    override fun g(): String = "NextTorch"

    // The query has no variables to write
    override fun b(writer: g_2, customScalarAdapters: y_2, withDefaultValues: Boolean) = Unit

    override fun d(): Boolean = autoPersist

    /**
     * With no variables, equality rests only on the exact runtime class, so a subclass instance is
     * never equal.
     */
    override fun equals(other: Any?): Boolean = other?.javaClass == NextTorchQuery::class.java

    /**
     * Agrees with equals: every instance shares one hash.
     */
    override fun hashCode(): Int = NextTorchQuery::class.hashCode()

    companion object {
        val queryDocument: String
            get() = "query NextTorch { guildTorchesSelectionNextTorch { __typename ...TorchFragment } }  fragment TorchFragment on Torch { id title description posterCloudinaryPath url duration latestWatchPosition torchTags { id type name } }"
    }
}
