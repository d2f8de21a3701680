/*
 * Converts one Iap screen entry between JSON and IapScreenDataQuery.ScreenItem: metadata, three
 * offerings, a default selection id and a details collection, each delegated to its own adapter.
 * Reading collects the six fields in one pass over the object and builds ScreenItem at the end.
 * Writing emits all six keys in the same order. Every field is nullable and there is no
 * missingField check, so absent keys become null.
 */
package app.graphql.adapters

import app.graphql.IapScreenDataQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object OfferingsAdapter : Adapter<IapScreenDataQuery.ScreenItem> {
  /**
   * Positions 0 to 5 here match the when branches below. Reordering the list without the branches
   * would send values to the wrong adapters.
   */
  public val RESPONSE_NAMES: List<String> = listOf("metadataCollection", "basicOffering", "monthlyOffering", "annualOffering", "defaultOfferingSelectionId", "detailsScreenItemsCollection")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IapScreenDataQuery.ScreenItem {
    var metadataCollection: IapScreenDataQuery.MetadataCollection? = null
    var basicOffering: IapScreenDataQuery.BasicOffering? = null
    var monthlyOffering: IapScreenDataQuery.MonthlyOffering? = null
    var annualOffering: IapScreenDataQuery.AnnualOffering? = null
    var defaultOfferingSelectionId: String? = null
    var detailsScreenItemsCollection: IapScreenDataQuery.DetailsScreenItemsCollection? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> metadataCollection = GroupItemsAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        // obj(true) buffers the whole object first, so the wrapped adapter may rewind the reader
        // and read that object more than once.
        1 -> basicOffering = TypenameNodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        2 -> monthlyOffering = TypedNodeAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        3 -> annualOffering = TypenameFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        // For {"defaultOfferingSelectionId":"a"} only this variable is set, and the ScreenItem has
        // its other five fields null.
        4 -> defaultOfferingSelectionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> detailsScreenItemsCollection = IapItemsCollectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return IapScreenDataQuery.ScreenItem(
      metadataCollection = metadataCollection,
      basicOffering = basicOffering,
      monthlyOffering = monthlyOffering,
      annualOffering = annualOffering,
      defaultOfferingSelectionId = defaultOfferingSelectionId,
      detailsScreenItemsCollection = detailsScreenItemsCollection
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IapScreenDataQuery.ScreenItem) {
    // JSON nulls are written for null fields. A value read from an object with missing keys
    // therefore comes back out with those keys present and set to null.
    writer.name("metadataCollection")
    GroupItemsAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.metadataCollection)
    writer.name("basicOffering")
    TypenameNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.basicOffering)
    writer.name("monthlyOffering")
    TypedNodeAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.monthlyOffering)
    writer.name("annualOffering")
    TypenameFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.annualOffering)
    writer.name("defaultOfferingSelectionId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultOfferingSelectionId)
    writer.name("detailsScreenItemsCollection")
    IapItemsCollectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.detailsScreenItemsCollection)
  }
}
