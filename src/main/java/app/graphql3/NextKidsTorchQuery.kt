package app.graphql3

import app.fragments.TorchFragment
import app.graphql.adapters2.GuildTorchesKidsAdapter
import app.graphql.types.QueryType
import app.query.GuildTorchesNextTorchKidsSelections
import ng.a_2
import ng.d
import ng.p_2
import ng.u0_2
import ng.y_2
import rg.g_2

/**
 * Query with no variables for the next kids torch, so any two instances send the same request.
 */
class NextKidsTorchQuery : u0_2 {
    private var autoPersist: Boolean = false

    // Response adapter for Data
    override fun a(): a_2 = GuildTorchesKidsAdapter.d()

    // Hash of the operation
    override fun e(): String = "4f073702dd289ea5ad4a8738ab9db26948667d8c77f891faeaefc0424d92057f"

    // Root field with the query's selections
    override fun c(): p_2 = p_2.a_2("data", QueryType.queryType)
        .d(GuildTorchesNextTorchKidsSelections.root)
        .b()

    /**
     * Null when the response holds null for guildTorchesSelectionNextTorchKids, so callers must
     * handle having no next torch.
     */
    data class Data(val guildTorchesSelectionNextTorchKids: GuildTorchesSelectionNextTorchKids?) : u0_2.a_2

    data class GuildTorchesSelectionNextTorchKids(
        val `__typename`: String,
        val torchFragment: TorchFragment
    )

    // GraphQL document
    override fun f(): String = queryDocument

    // Operation name
    override fun g(): String = "NextKidsTorch"

    // The query has no variables to write
    override fun b(writer: g_2, customScalarAdapters: y_2, withDefaultValues: Boolean) = Unit

    override fun d(): Boolean = autoPersist

    /**
     * With no variables, equality rests only on the exact runtime class, so a subclass instance is
     * never equal.
     */
    override fun equals(other: Any?): Boolean = other?.javaClass == NextKidsTorchQuery::class.java

    /**
     * Agrees with equals: every instance shares one hash.
     */
    override fun hashCode(): Int = NextKidsTorchQuery::class.hashCode()

    companion object {
        val queryDocument: String
            get() = "query NextKidsTorch { guildTorchesSelectionNextTorchKids { __typename ...TorchFragment } }  fragment TorchFragment on Torch { id title description posterCloudinaryPath url duration latestWatchPosition torchTags { id type name } }"
    }
}
