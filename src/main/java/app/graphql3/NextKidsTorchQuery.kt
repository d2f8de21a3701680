/*
 * Describes the variable-free query for guildTorchesSelectionNextTorchKids. Apollo pairs
 * queryDocument and the operation id with GuildTorchesNextTorchKidsSelections for the compiled
 * shape. GuildTorchesKidsAdapter reads the reply into Data, keeping the torch as a TorchFragment
 * alongside __typename.
 */
package app.graphql3

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.TorchFragment
import app.graphql.adapters2.GuildTorchesKidsAdapter
import app.graphql.types.QueryType
import app.query.GuildTorchesNextTorchKidsSelections

class NextKidsTorchQuery : Query<NextKidsTorchQuery.Data> {
    private var autoPersist: Boolean = false

    // Response adapter for Data
    override fun adapter(): Adapter<Data> = GuildTorchesKidsAdapter.obj()

    // Hash of the operation
    override fun id(): String = "4f073702dd289ea5ad4a8738ab9db26948667d8c77f891faeaefc0424d92057f"

    // Root field with the query's selections
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType)
        .selections(GuildTorchesNextTorchKidsSelections.root)
        .build()

    /**
     * A null root field in the response produces Data(null) rather than an error, so readers must
     * handle the missing torch.
     */
    data class Data(val guildTorchesSelectionNextTorchKids: GuildTorchesSelectionNextTorchKids?) : Query.Data

    data class GuildTorchesSelectionNextTorchKids(
        val `__typename`: String,
        val torchFragment: TorchFragment
    )

    // GraphQL document
    override fun document(): String = queryDocument

    // Operation name
    override fun name(): String = "NextKidsTorch"

    // The query has no variables to write
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = Unit


    /**
     * Equality depends only on the class, since there are no variables. Every NextKidsTorchQuery
     * equals every other, matching the constant hashCode below.
     */
    override fun equals(other: Any?): Boolean = other?.javaClass == NextKidsTorchQuery::class.java

    override fun hashCode(): Int = NextKidsTorchQuery::class.hashCode()

    companion object {
        // The fragment text is appended after the operation because the spread inside the
        // selection refers to it by name and must be defined in the same document.
        val queryDocument: String
            get() = "query NextKidsTorch { guildTorchesSelectionNextTorchKids { __typename ...TorchFragment } }  fragment TorchFragment on Torch { id title description posterCloudinaryPath url duration latestWatchPosition torchTags { id type name } }"
    }
}
