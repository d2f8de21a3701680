package app.graphql.adapters

import app.graphql.GuildLandingScreenQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * Root Data adapter for GuildLandingScreenQuery, with the single field
 * guildLandingScreenCollection.
 */
object GuildLandingCollectionAdapter : a_2<GuildLandingScreenQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("guildLandingScreenCollection")

    override fun a(reader: f_2, customScalarAdapters: y_2): GuildLandingScreenQuery.Data {
        var guildLandingScreenCollection: GuildLandingScreenQuery.GuildLandingScreenCollection? = null
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> guildLandingScreenCollection = b_2.b(b_2.c(CollectionItemsAdapter)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // There is no required check. An absent collection yields Data with a null field instead
        // of a failure.
        return GuildLandingScreenQuery.Data(
            guildLandingScreenCollection = guildLandingScreenCollection,
        )
    }

    override fun b(writer: g_2, customScalarAdapters: y_2, value: GuildLandingScreenQuery.Data) {
        writeData(writer, customScalarAdapters, value)
    }

    /**
     * u1 is called for the key even when the value is null. The wrapper chain matches the
     * reader's.
     */
    fun writeData(writer: g_2, customScalarAdapters: y_2, value: GuildLandingScreenQuery.Data) {
        writer.u1("guildLandingScreenCollection")
        b_2.b(b_2.c(CollectionItemsAdapter)).b(writer, customScalarAdapters, value.guildLandingScreenCollection)
    }
}
