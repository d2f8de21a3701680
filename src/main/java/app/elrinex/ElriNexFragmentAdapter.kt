/*
 * Reads and writes the top level of ElriNexFragment and passes the nested objects on. Banner
 * metadata goes to BannerMetadataAdapter and the items collection goes to ItemsCollectionAdapter,
 * each wrapped in obj() to open and close the JSON object and in nullable() to map JSON null to
 * null. None of the three fields is required, so an empty object gives a fragment whose fields are
 * all null.
 */
package app.elrinex

import app.elrinex.ElriNexFragment.BannerMetadata
import app.elrinex.ElriNexFragment.ItemsCollection
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ElriNexFragmentAdapter : Adapter<ElriNexFragment> {
  /**
   * Index 0, 1 and 2 returned by selectName pick the branch in fromJson, so this order must match
   * those branches.
   */
  val RESPONSE_NAMES = listOf("id", "bannerMetadata", "itemsCollection")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ElriNexFragment {
    var id: String? = null
    var bannerMetadata: BannerMetadata? = null
    var itemsCollection: ItemsCollection? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // With nullable() outside obj(), a JSON null is taken before obj() tries to open an object
        // that isn't there.
        1 -> bannerMetadata = BannerMetadataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        2 -> itemsCollection = ItemsCollectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ElriNexFragment(
      id = id,
      bannerMetadata = bannerMetadata,
      itemsCollection = itemsCollection
    )
  }

  /**
   * All three names are always written, even when the value is null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ElriNexFragment) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("bannerMetadata")
    BannerMetadataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bannerMetadata)
    writer.name("itemsCollection")
    ItemsCollectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.itemsCollection)
  }
}
