package app.elrinex

import ng.Adapter
import ng.Adapters
import ng.CustomScalarAdapters
import rg.JsonReader
import rg.JsonWriter

/**
 * Five nullable strings plus an optional nested perks object, which is delegated to
 * CollectionDataAdapter.
 */
object IapOfferingFragmentAdapter : Adapter<IAPOfferingFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IAPOfferingFragment {
        var revenueCatId: String? = null
        var title: String? = null
        var subtitle: String? = null
        var badgeText: String? = null
        var buttonText: String? = null
        var perksCollection: IAPOfferingFragment.PerksCollection? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> revenueCatId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> subtitle = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> badgeText = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> buttonText = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Unlike the flat string fields, perksCollection is a nested object read through
                // obj(CollectionDataAdapter). The nullable wrapper lets a JSON null leave it null.
                5 ->
                    perksCollection =
                        Adapters.nullable(
                            Adapters
                                .obj(CollectionDataAdapter),
                        ).fromJson(reader, customScalarAdapters)

                else -> {
                    return IAPOfferingFragment(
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

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IAPOfferingFragment) {
        writeValue(writer, customScalarAdapters, value)
    }

    /**
     * The positions here are the branch numbers in fromJson, so "perksCollection" must stay at 5
     * to reach the nested-object branch.
     */
    private val RESPONSE_NAMES =
        listOf(
            "revenueCatId",
            "title",
            "subtitle",
            "badgeText",
            "buttonText",
            "perksCollection",
        )

    /**
     * Writes the fields without enclosing braces. perksCollection goes through the same nullable
     * obj wrapper as fromJson, so both directions agree.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IAPOfferingFragment) {
        writer.name("revenueCatId")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.revenueCatId)
        writer.name("title")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("subtitle")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
        writer.name("badgeText")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.badgeText)
        writer.name("buttonText")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.buttonText)
        writer.name("perksCollection")
        Adapters
            .nullable(
                Adapters
                    .obj(CollectionDataAdapter),
            ).toJson(writer, customScalarAdapters, value.perksCollection)
    }
}
