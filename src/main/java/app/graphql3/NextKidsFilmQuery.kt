package app.graphql3

import app.fragments.TorchFragment
import app.graphql.adapters2.GuildTorchesSelectionAdapter
import app.graphql.types.QueryType
import app.query.GuildTorchesNextTorchKidsFilmSelections
import ng.a_2
import ng.d
import ng.p_2
import ng.u0_2
import ng.y_2
import rg.g_2

/**
 * Query with no variables for the next kids film torch, so any two instances send the same
 * request.
 */
class NextKidsFilmQuery : u0_2 {
    private var autoPersist: Boolean = false

    // Response adapter for Data
    override fun a(): a_2 = GuildTorchesSelectionAdapter.d()

    // Hash of the operation
    override fun e(): String = "ea06727a3d78918a9b2aab8ee4c87eaa12168b6249d879780117ef39ea5900eb"

    // Root field with the query's selections
    override fun c(): p_2 = p_2.a_2("data", QueryType.queryType)
        .d(GuildTorchesNextTorchKidsFilmSelections.root)
        .b()

    /**
     * Null when the response holds null for guildTorchesSelectionNextTorchKidsFilm, so callers
     * must handle having no next film.
     */
    data class Data(val guildTorchesSelectionNextTorchKidsFilm: GuildTorchesSelectionNextTorchKidsFilm?) : u0_2.a_2

    data class GuildTorchesSelectionNextTorchKidsFilm(
        val `__typename`: String,
        val torchFragment: TorchFragment
    )

    // GraphQL document
    override fun f(): String = queryDocument

    // Operation name
    override fun g(): String = "NextKidsFilm"

    // The query has no variables to write
    override fun b(writer: g_2, customScalarAdapters: y_2, withDefaultValues: Boolean) = Unit

    override fun d(): Boolean = autoPersist

    /**
     * With no variables, equality rests only on the exact runtime class, so a subclass instance is
     * never equal.
     */
    override fun equals(other: Any?): Boolean = other?.javaClass == NextKidsFilmQuery::class.java

    /**
     * Agrees with equals: every instance shares one hash.
     */
    override fun hashCode(): Int = NextKidsFilmQuery::class.hashCode()

    companion object {
        val queryDocument: String
            get() = "query NextKidsFilm { guildTorchesSelectionNextTorchKidsFilm { __typename ...TorchFragment } }  fragment TorchFragment on Torch { id title description posterCloudinaryPath url duration latestWatchPosition torchTags { id type name } }"
    }
}
