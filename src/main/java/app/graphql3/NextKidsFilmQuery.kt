/*
 * Declares a variable-free GraphQL query for the guildTorchesSelectionNextTorchKidsFilm root
 * field. It bundles the query text, operation id and compiled selections with
 * GuildTorchesSelectionAdapter, which parses replies into Data. The torch comes back as a
 * TorchFragment next to its __typename.
 */
package app.graphql3

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.TorchFragment
import app.graphql.adapters2.GuildTorchesSelectionAdapter
import app.graphql.types.QueryType
import app.query.GuildTorchesNextTorchKidsFilmSelections

class NextKidsFilmQuery : Query<NextKidsFilmQuery.Data> {
    private var autoPersist: Boolean = false

    // Response adapter for Data
    override fun adapter(): Adapter<Data> = GuildTorchesSelectionAdapter.obj()

    // Hash of the operation
    override fun id(): String = "ea06727a3d78918a9b2aab8ee4c87eaa12168b6249d879780117ef39ea5900eb"

    // Root field with the query's selections
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType)
        .selections(GuildTorchesNextTorchKidsFilmSelections.root)
        .build()

    /**
     * The field is nullable, so a null root value in the reply yields Data(null); callers must
     * check it before reading the torch.
     */
    data class Data(val guildTorchesSelectionNextTorchKidsFilm: GuildTorchesSelectionNextTorchKidsFilm?) : Query.Data

    data class GuildTorchesSelectionNextTorchKidsFilm(
        val `__typename`: String,
        val torchFragment: TorchFragment
    )

    // GraphQL document
    override fun document(): String = queryDocument

    // Operation name
    override fun name(): String = "NextKidsFilm"

    // The query has no variables to write
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = Unit


    /**
     * With no variables to tell instances apart, any two instances compare equal, and hashCode
     * returns one value per class to stay consistent with that.
     */
    override fun equals(other: Any?): Boolean = other?.javaClass == NextKidsFilmQuery::class.java

    override fun hashCode(): Int = NextKidsFilmQuery::class.hashCode()

    companion object {
        // The TorchFragment definition follows the operation in the same string because the
        // ...TorchFragment spread has to resolve within the document that is sent.
        val queryDocument: String
            get() = "query NextKidsFilm { guildTorchesSelectionNextTorchKidsFilm { __typename ...TorchFragment } }  fragment TorchFragment on Torch { id title description posterCloudinaryPath url duration latestWatchPosition torchTags { id type name } }"
    }
}
