/*
 * Converts IapOfferingFragment to and from JSON as five nullable strings plus a nested perks
 * collection. fromJson collects values by RESPONSE_NAMES index and returns on the first index
 * outside 0 to 5. writeValue emits the six names in that same order. In both directions the perks
 * object goes through CollectionDataAdapter wrapped with obj() and nullable(), so one wrapped
 * adapter both reads and writes it.
 */
package app.elrinex

import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import ng.Adapter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import rg.JsonReader
import rg.JsonWriter

object IapOfferingFragmentAdapter : Adapter<IapOfferingFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IapOfferingFragment {
        var revenueCatId: String? = null
        var title: String? = null
        var subtitle: String? = null
        var badgeText: String? = null
        var buttonText: String? = null
        // Stays null when perksCollection is absent, and is the one property typed as a nested
        // object rather than a string.
        var perksCollection: IapOfferingFragment.PerksCollection? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> revenueCatId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> badgeText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> buttonText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Index 5 is "perksCollection"; the nullable wrapping lets a JSON null be stored
                // directly as a null PerksCollection.
                5 ->
                    perksCollection =
                        CollectionDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                else -> {
                    // Any index other than 0 to 5 ends the loop here with the values gathered so
                    // far.
                    return IapOfferingFragment(
                        revenueCatId = revenueCatId,
                        title = title,
                        subtitle = subtitle,
                        badgeText = badgeText,
                        buttonText = buttonText,
                        perksCollection = perksCollection,
                    )
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IapOfferingFragment) {
        writeValue(writer, customScalarAdapters, value)
    }

    private val RESPONSE_NAMES =
        listOf(
            "revenueCatId",
            "title",
            "subtitle",
            "badgeText",
            "buttonText",
            "perksCollection",
        )

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IapOfferingFragment) {
        writer.name("revenueCatId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.revenueCatId)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("subtitle")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
        writer.name("badgeText")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.badgeText)
        writer.name("buttonText")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.buttonText)
        writer.name("perksCollection")
        // Uses the same obj().nullable() wrapping as fromJson, so reading and writing treat a null
        // collection alike.
        CollectionDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.perksCollection)
    }
}
