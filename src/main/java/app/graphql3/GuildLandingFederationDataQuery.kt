/*
 * Describes the GuildLandingFederationData query, which takes no variables and fetches three root
 * fields in one request: torch and film totals, guild updates and the user's watch-later torches.
 * Since there are no variables, serializeVariables writes nothing, and any two instances are
 * interchangeable, so equals and hashCode compare by class alone. Apollo reads the reply with
 * GuildTorchesDataAdapter into Data and its three nested classes, and rootField attaches the
 * compiled selections to the query root.
 */
package app.graphql3

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql.adapters2.GuildTorchesDataAdapter
import app.graphql.types.QueryType
import app.query.GuildSelections

/**
 * This is a plain class, because a Kotlin data class needs at least one constructor property.
 */
class GuildLandingFederationDataQuery : Query<GuildLandingFederationDataQuery.Data> {
    var optimistic: Boolean = false

    // Operation id
    override fun id(): String = "85485267ab06b1efc292ca6203298e5239b1dc4035814bf5a87a044b40aabb9c"

    // Query document
    override fun document(): String = Companion.document()

    // Operation name
    override fun name(): String = "GuildLandingFederationData"

    // The query has no variables to write
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        boolean: Boolean,
    ) {
    }

    // Response adapter
    override fun adapter(): Adapter<Data> = GuildTorchesDataAdapter.obj()

    // Root field with its selections
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryType.queryType)
            .selections(GuildSelections.root)
            .build()


    /**
     * For example, two separately created instances compare equal even when their optimistic
     * values differ. An instance of a subclass is never equal, because the exact runtime class
     * must match.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class.java == this::class.java

    /**
     * The hash comes from the class alone, which keeps it consistent with equals: all equal
     * instances share one hash.
     */
    override fun hashCode(): Int = this::class.hashCode()

    companion object {
        fun document(): String =
            "query GuildLandingFederationData { guildTorchesSelection { totalFilms totalKidsFilms totalKidsTorches totalTorches } guildUpdates { id title projectName videoUrl posterCloudinaryPath } guildUserWatchLaterTorches { id title posterCloudinaryPath type } }"
    }

    /**
     * Entries in guildUpdates may be null, while entries in guildUserWatchLaterTorches are typed
     * non-null.
     */
    data class Data(
        val guildTorchesSelection: GuildTorchesSelection?,
        val guildUpdates: List<GuildUpdate?>?,
        val guildUserWatchLaterTorches: List<GuildUserWatchLaterTorch>?,
    ) : Query.Data

    data class GuildTorchesSelection(
        val totalFilms: Int?,
        val totalKidsFilms: Int?,
        val totalKidsTorches: Int?,
        val totalTorches: Int?,
    )

    data class GuildUpdate(
        val id: String?,
        val title: String?,
        val projectName: String?,
        val videoUrl: String?,
        val posterCloudinaryPath: String?,
    )

    /**
     * id is a non-null String here, unlike GuildUpdate.id, so the type expects every watch-later
     * torch to arrive with an id.
     */
    data class GuildUserWatchLaterTorch(
        val id: String,
        val title: String?,
        val posterCloudinaryPath: String?,
        val type: String?,
    )
}
