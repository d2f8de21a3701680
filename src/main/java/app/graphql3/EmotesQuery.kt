/*
 * Sends its slugs as the only variable and reads the reply through two adapters: DataAdapter takes
 * the top-level emotes list, and EmoteAdapter each entry in it. rootField describes the same
 * selection as document(), and Apollo's normalized cache walks that tree, so the two must change
 * together.
 */
package app.graphql3

import app.graphql.types.QueryType
import app.graphql.types.StringScalar
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*

/** The emotes of the given slugs: each one's slug and name. */
data class EmotesQuery(val slugs: List<String>) : Query<EmotesQuery.Data> {
    data class Data(val emotes: List<Emote?>?) : Query.Data

    data class Emote(val slug: String?, val name: String?)

    override fun id(): String = "d83a2731d02eb83462786ad3995d82bdd1b06baa2b08341827689a6772a0eda4"
    override fun document(): String = "query Emotes(\$slugs: [String!]!) { emotes(slugs: \$slugs) { slug name } }"
    override fun name(): String = "Emotes"

    // slugs is written on every call, an empty list as []; withDefaultValues changes nothing here.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("slugs")
        StringAdapter.list().toJson(writer, customScalarAdapters, slugs)
    }

    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType).selections(listOf(
        CompiledField.Builder("emotes", ObjectType.Builder("Emote").build().list())
            .arguments(listOf(CompiledArgument.Builder(CompiledArgumentDefinition.Builder("slugs").build()).value(CompiledVariable("slugs")).build()))
            .selections(listOf(CompiledField.Builder("slug", StringScalar.stringScalar).build(), CompiledField.Builder("name", StringScalar.stringScalar).build()))
            .build(),
    )).build()

    private object DataAdapter : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var emotes: List<Emote?>? = null
            while (true) {
                // Any index other than 0 ends the loop, so Data holds what was read by then;
                // emotes stays null if its key never came.
                when (reader.selectName(listOf("emotes"))) {
                    // Reads null, or a list whose entries are each null or an Emote.
                    0 -> emotes = EmoteAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> return Data(emotes)
                }
            }
        }

        // The obj() wrapper at the call site writes the object's braces; this writes only the
        // emotes key and value.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("emotes")
            EmoteAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.emotes)
        }
    }

    private object EmoteAdapter : Adapter<Emote> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Emote {
            var slug: String? = null
            var name: String? = null
            while (true) {
                // Key order doesn't matter; a field that never appears stays null.
                when (reader.selectName(listOf("slug", "name"))) {
                    0 -> slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> return Emote(slug, name)
                }
            }
        }

        /**
         * Writes both keys on every call, nulls included, in the order fromJson lists them.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Emote) {
            writer.name("slug")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }
}
