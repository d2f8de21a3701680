/*
 * Reads and writes the OnElriNex part of a TheaterScreenSetQuery result, which pairs the object's
 * __typename with a fragment parsed by ElriNexFragmentAdapter. Reading takes two passes over one
 * object: the first finds __typename, and after a rewind the fragment adapter makes a full pass.
 */
package app.graphql.adapters

import app.elrinex.ElriNexFragmentAdapter
import app.graphql.TheaterScreenSetQuery
import ng.Adapter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import rg.JsonReader
import rg.JsonWriter

internal object TypedNodeAdapter3 : Adapter<TheaterScreenSetQuery.OnElriNex> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TheaterScreenSetQuery.OnElriNex {
        var typename: String? = null

        // break@loop leaves the while loop, and only index 0, __typename, is kept on this pass.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The fragment reads the same object again from its start
        reader.rewind()
        // The fragment is parsed before __typename is checked, so a fragment error comes first; if
        // parsing succeeds and __typename was absent, missingField then throws.
        val elriNexFragment = ElriNexFragmentAdapter.fromJson(reader, customScalarAdapters)
        return TheaterScreenSetQuery.OnElriNex(
            __typename = typename ?: missingField(reader, "__typename"),
            elriNexFragment = elriNexFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TheaterScreenSetQuery.OnElriNex) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment is written with no key of its own, directly after __typename.
        ElriNexFragmentAdapter.toJson(writer, customScalarAdapters, value.elriNexFragment)
    }
}
