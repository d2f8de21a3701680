/*
 * Reads and writes one perks list Item, whose __typename and item-detail fields share a single
 * JSON object. fromJson scans for __typename, rewinds, and lets IapDetailsItemFragmentAdapter read
 * the same object. writeValue writes __typename and then appends the fragment's fields.
 */
package app.elrinex

import app.elrinex.IapOfferingFragment.Item
import ng.Adapter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import rg.JsonReader
import rg.JsonWriter

object ItemAdapter3 : Adapter<Item> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Item {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Only __typename is looked for; any other result leaves the loop, and the
                // fragment's own names are read after the rewind.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }

        // The fragment's fields live in the same object, so read it again from the start.
        reader.rewind()
        val iAPDetailsItemFragment = IapDetailsItemFragmentAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename goes to missingField instead of producing an Item with a null type
        // name.
        return Item(
            __typename = typename ?: missingField(reader, "__typename"),
            iAPDetailsItemFragment = iAPDetailsItemFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Item) {
        writeValue(writer, customScalarAdapters, value)
    }

    private val RESPONSE_NAMES =
        listOf(
            "__typename",
        )

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Item,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        IapDetailsItemFragmentAdapter.writeValue(writer, customScalarAdapters, value.iAPDetailsItemFragment)
    }
}
