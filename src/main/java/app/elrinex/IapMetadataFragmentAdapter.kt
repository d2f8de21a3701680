/*
 * Converts IapMetadataFragment to and from JSON as ten nullable string fields. fromJson loops over
 * the reader's name matches and fills one local per entry of RESPONSE_NAMES. It returns the
 * fragment on the first result outside 0 to 9. toJson forwards to writeValue, which writes the
 * same ten names in the same order. The list, the when branches and writeValue must stay in step,
 * since the numeric index is the only link between a JSON name and its property.
 */
package app.elrinex

import ng.Adapter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import rg.JsonReader
import rg.JsonWriter

object IapMetadataFragmentAdapter : Adapter<IapMetadataFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IapMetadataFragment {
        // All ten locals begin null, so input lacking a name, or an empty object, yields a
        // fragment whose matching properties are null.
        var backgroundCloudinaryPath: String? = null
        var logoCloudinaryPath: String? = null
        var posterWallCloudinaryPath: String? = null
        var title: String? = null
        var backButtonText: String? = null
        var detailTitle: String? = null
        var detailsButtonText: String? = null
        var detailBackButtonText: String? = null
        var detailsScreenColumnHeaderBasic: String? = null
        var detailsScreenColumnHeaderPremium: String? = null

        while (true) {
            // Each index is a position in RESPONSE_NAMES: for example 8 is
            // "detailsScreenColumnHeaderBasic", so its value goes into that local; a name seen
            // twice keeps the later value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> backgroundCloudinaryPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> logoCloudinaryPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> posterWallCloudinaryPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> backButtonText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> detailTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> detailsButtonText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> detailBackButtonText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> detailsScreenColumnHeaderBasic =
                    NullableStringAdapter.fromJson(reader, customScalarAdapters)
                9 -> detailsScreenColumnHeaderPremium =
                    NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // Returned as soon as the index falls outside 0 to 9, which is the loop's only
                    // way out.
                    return IapMetadataFragment(
                        backgroundCloudinaryPath = backgroundCloudinaryPath,
                        logoCloudinaryPath = logoCloudinaryPath,
                        posterWallCloudinaryPath = posterWallCloudinaryPath,
                        title = title,
                        backButtonText = backButtonText,
                        detailTitle = detailTitle,
                        detailsButtonText = detailsButtonText,
                        detailBackButtonText = detailBackButtonText,
                        detailsScreenColumnHeaderBasic = detailsScreenColumnHeaderBasic,
                        detailsScreenColumnHeaderPremium = detailsScreenColumnHeaderPremium,
                    )
                }
            }
        }
    }

    /**
     * toJson adds nothing of its own, so whatever object framing a caller expects must come from
     * the code around this call.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IapMetadataFragment) {
        writeValue(writer, customScalarAdapters, value)
    }

    /**
     * Ten entries match the ten branches above; adding a field means appending it here, adding
     * branch 10 and writing the name in writeValue.
     */
    private val RESPONSE_NAMES =
        listOf(
            "backgroundCloudinaryPath",
            "logoCloudinaryPath",
            "posterWallCloudinaryPath",
            "title",
            "backButtonText",
            "detailTitle",
            "detailsButtonText",
            "detailBackButtonText",
            "detailsScreenColumnHeaderBasic",
            "detailsScreenColumnHeaderPremium",
        )

    /**
     * Writes names and values only, with no object start or end, so an object must already be
     * open; null properties still get their name written.
     */
    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: IapMetadataFragment,
    ) {
        writer.name("backgroundCloudinaryPath")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.backgroundCloudinaryPath)
        writer.name("logoCloudinaryPath")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoCloudinaryPath)
        writer.name("posterWallCloudinaryPath")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.posterWallCloudinaryPath)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("backButtonText")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.backButtonText)
        writer.name("detailTitle")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.detailTitle)
        writer.name("detailsButtonText")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.detailsButtonText)
        writer.name("detailBackButtonText")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.detailBackButtonText)
        writer.name("detailsScreenColumnHeaderBasic")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.detailsScreenColumnHeaderBasic)
        writer.name("detailsScreenColumnHeaderPremium")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.detailsScreenColumnHeaderPremium)
    }
}
