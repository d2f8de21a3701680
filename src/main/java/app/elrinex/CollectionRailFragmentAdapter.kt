package app.elrinex

import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object CollectionRailFragmentAdapter : a_2<CollectionRailFragment> {
  override fun a(reader: f_2, customScalarAdapters: y_2): CollectionRailFragment {
    var id: String? = null
    var title: String? = null
    var itemsCollection: CollectionRailFragment.ItemsCollection? = null

    // Index 2 hands the nested object to ItemsCollectionAdapter2. If itemsCollection is missing,
    // the property stays null.
    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> id = b_2.i.a(reader, customScalarAdapters)
        1 -> title = b_2.i.a(reader, customScalarAdapters)
        2 -> itemsCollection = b_2.b(b_2.c(ItemsCollectionAdapter2)).a(reader,
              customScalarAdapters)
        else -> break
      }
    }

    // id and title are likewise null when absent.
    return CollectionRailFragment(id, title, itemsCollection)
  }

  override fun b(writer: g_2, customScalarAdapters: y_2, `value`: CollectionRailFragment):
      Unit {
    write(writer, customScalarAdapters, value)
  }

  /**
   * Field names and order mirror RESPONSE_NAMES.
   */
  fun write(writer: g_2, customScalarAdapters: y_2, `value`: CollectionRailFragment): Unit {
    writer.u1("id")
    b_2.i.b(writer, customScalarAdapters, value.id)
    writer.u1("title")
    b_2.i.b(writer, customScalarAdapters, value.title)
    writer.u1("itemsCollection")
    b_2.b(b_2.c(ItemsCollectionAdapter2)).b(writer, customScalarAdapters,
        value.itemsCollection)
  }

  val RESPONSE_NAMES: List<String> = listOf<String>(
    "id",
    "title",
    "itemsCollection",
  )
}
