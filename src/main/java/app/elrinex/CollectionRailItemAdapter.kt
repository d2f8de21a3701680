package app.elrinex

import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * An item is one object that holds __typename beside CollectionItem's fields.
 */
object CollectionRailItemAdapter : a_2<CollectionRailFragment.Item> {
  override fun a(reader: f_2, customScalarAdapters: y_2):
      CollectionRailFragment.Item {
    var __typename: String? = null

    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> __typename = b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewind so the item's own fields are read from the same object.
    reader.n()

    // Reads from the rewound position, so CollectionItemAdapter sees the whole object, including
    // the __typename it does not list.
    val collectionItem = CollectionItemAdapter.a(reader, customScalarAdapters)

    // A missing __typename is passed to ng.f_2.a with the field name instead of defaulting.
    return CollectionRailFragment.Item(__typename ?: ng.f_2.a(reader, "__typename"), collectionItem)
  }

  override fun b(
      writer: g_2,
      customScalarAdapters: y_2,
      `value`: CollectionRailFragment.Item,
  ): Unit {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: g_2, customScalarAdapters: y_2,
      `value`: CollectionRailFragment.Item):
      Unit {
    writer.u1("__typename")
    b_2.a.b(writer, customScalarAdapters, value.__typename)
    // Writes the item fields into the same object right after __typename, mirroring the flattened
    // read.
    CollectionItemAdapter.write(writer, customScalarAdapters, value.collectionItem)
  }

  val RESPONSE_NAMES: List<String> = listOf<String>(
    "__typename",
  )
}
