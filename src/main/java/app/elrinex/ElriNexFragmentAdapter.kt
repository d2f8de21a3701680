package app.elrinex

import app.elrinex.ElriNexFragment.BannerMetadata
import app.elrinex.ElriNexFragment.ItemsCollection
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object ElriNexFragmentAdapter : a_2<ElriNexFragment> {
  /**
   * Indexes 0 to 2 in the when below follow this order.
   */
  val RESPONSE_NAMES = listOf("id", "bannerMetadata", "itemsCollection")

  /**
   * Nested objects are read by BannerMetadataAdapter and ItemsCollectionAdapter; any of the three
   * keys may be absent and stays null.
   */
  override fun a(reader: f_2, customScalarAdapters: y_2): ElriNexFragment {
    var id: String? = null
    var bannerMetadata: BannerMetadata? = null
    var itemsCollection: ItemsCollection? = null
    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> id = b_2.i.a(reader, customScalarAdapters)
        1 -> bannerMetadata = b_2.b(b_2.c(BannerMetadataAdapter)).a(reader, customScalarAdapters)
        2 -> itemsCollection = b_2.b(b_2.c(ItemsCollectionAdapter)).a(reader, customScalarAdapters)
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
   * Writes the three keys in read order; a null nested object still gets its key written.
   */
  override fun b(writer: g_2, customScalarAdapters: y_2, value: ElriNexFragment) {
    writer.u1("id")
    b_2.i.b(writer, customScalarAdapters, value.id)
    writer.u1("bannerMetadata")
    b_2.b(b_2.c(BannerMetadataAdapter)).b(writer, customScalarAdapters, value.bannerMetadata)
    writer.u1("itemsCollection")
    b_2.b(b_2.c(ItemsCollectionAdapter)).b(writer, customScalarAdapters, value.itemsCollection)
  }
}
