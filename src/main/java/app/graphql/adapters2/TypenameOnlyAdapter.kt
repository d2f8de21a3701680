package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.TorchFragmentAdapter
import app.graphql3.NextKidsFilmQuery

object TypenameOnlyAdapter : Adapter<NextKidsFilmQuery.NextKidsFilmSelection> {
  val RESPONSE_NAMES = listOf("__typename")

  /**
   * Reads only "__typename" before handing the object to the fragment adapter, which reads the
   * remaining fields.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NextKidsFilmQuery.NextKidsFilmSelection {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // let the fragment read this object from its start
    reader.rewind()
    val torchFragments = TorchFragmentAdapter.fromJson(reader, customScalarAdapters)
    // The fallback runs only when no "__typename" was read, so an explicit value always wins.
    return NextKidsFilmQuery.NextKidsFilmSelection(
      typename = typename ?: missingField(reader, "__typename"),
      torchFragments = torchFragments
    )
  }

  /**
   * Writes the typename first, then the fragment's own fields through the same writer.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NextKidsFilmQuery.NextKidsFilmSelection) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    TorchFragmentAdapter.writeTo(writer, customScalarAdapters, value.torchFragments)
  }
}
