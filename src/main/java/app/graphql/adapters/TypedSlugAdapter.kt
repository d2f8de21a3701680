package app.graphql.adapters

import app.elrinex.ElriNexFragmentAdapter
import app.graphql.DiscoverScreenSetQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Adapter for DiscoverScreenSetQuery.OnElriNex. It pairs __typename with the ElriNexFragment
 * fields from the same object.
 */
object TypedSlugAdapter : Adapter<DiscoverScreenSetQuery.OnElriNex> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscoverScreenSetQuery.OnElriNex {
        var typename: String? = null
        // Any index other than 0 stops the loop. The fragment read must stay after it.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewind so the fragment is read from the same object
        reader.rewind()
        // This runs before the required check, so a fragment failure surfaces first when both are
        // wrong.
        val elriNexFragment = ElriNexFragmentAdapter.fromJson(reader, customScalarAdapters)
        // Fails when the required field was absent
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return DiscoverScreenSetQuery.OnElriNex(
            __typename = typename,
            elriNexFragment = elriNexFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscoverScreenSetQuery.OnElriNex) {
        writeData(writer, customScalarAdapters, value)
    }

    /**
     * ElriNexFragment fields get no key of their own and are written next to __typename.
     */
    fun writeData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscoverScreenSetQuery.OnElriNex) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ElriNexFragmentAdapter.toJson(writer, customScalarAdapters, value.elriNexFragment)
    }
}
