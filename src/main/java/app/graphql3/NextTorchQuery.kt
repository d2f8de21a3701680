/*
 * Holds the variable-free query for guildTorchesSelectionNextTorch. It exposes its text, operation
 * id and compiled selections, and uses GuildTorchesNextTorchAdapter to read the reply into Data.
 * The torch arrives as a TorchFragment with its __typename, and instances carry no state that
 * distinguishes them.
 */
package app.graphql3

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.TorchFragment
import app.graphql.adapters2.GuildTorchesNextTorchAdapter
import app.graphql.types.QueryType
import app.query.GuildTorchesNextTorchSelections

class NextTorchQuery : Query<NextTorchQuery.Data> {
    private var autoPersist: Boolean = false

    // Response adapter for Data
    override fun adapter(): Adapter<Data> = GuildTorchesNextTorchAdapter.obj()

    // Hash of the operation
    override fun id(): String = "9b6c50a06cf72d6f234c9d15a5c18ea08b1807065fcad732a020fd4bca641fe3"

    // Root field with the query's selections
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType)
        .selections(GuildTorchesNextTorchSelections.root)
        .build()

    /**
     * Nullable: when the server sends null for the root field, Data holds null instead of a torch.
     */
    data class Data(val guildTorchesSelectionNextTorch: GuildTorchesSelectionNextTorch?) : Query.Data

    data class GuildTorchesSelectionNextTorch(
        val `__typename`: String,
        val torchFragment: TorchFragment
    )

    // GraphQL document
    override fun document(): String = queryDocument

    // Operation name
    override fun name(): String = "NextTorch"

    // The query has no variables to write
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = Unit


    /**
     * All instances are equal because the query takes no variables; hashCode gives a single
     * per-class value to match.
     */
    override fun equals(other: Any?): Boolean = other?.javaClass == NextTorchQuery::class.java

    override fun hashCode(): Int = NextTorchQuery::class.hashCode()

    companion object {
        // The fragment definition sits after the operation in one string so that ...TorchFragment
        // resolves within the same request text.
        val queryDocument: String
            get() = "query NextTorch { guildTorchesSelectionNextTorch { __typename ...TorchFragment } }  fragment TorchFragment on Torch { id title description posterCloudinaryPath url duration latestWatchPosition torchTags { id type name } }"
    }
}
