package app.graphql.adapters

import app.graphql.IapScreenDataQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

public object OfferingsAdapter : a_2<IapScreenDataQuery.ScreenItem> {
  /**
   * Each name's position is its branch number in the reader. There are six names, so the branches
   * run 0 to 5.
   */
  public val RESPONSE_NAMES: List<String> = listOf("metadataCollection", "basicOffering", "monthlyOffering", "annualOffering", "defaultOfferingSelectionId", "detailsScreenItemsCollection")

  /**
   * Every field is optional, and a name that never appears leaves its field null.
   * defaultOfferingSelectionId is kept as a plain string with no check against the offerings.
   */
  override fun a(reader: f_2, customScalarAdapters: y_2): IapScreenDataQuery.ScreenItem {
    var metadataCollection: IapScreenDataQuery.MetadataCollection? = null
    var basicOffering: IapScreenDataQuery.BasicOffering? = null
    var monthlyOffering: IapScreenDataQuery.MonthlyOffering? = null
    var annualOffering: IapScreenDataQuery.AnnualOffering? = null
    var defaultOfferingSelectionId: String? = null
    var detailsScreenItemsCollection: IapScreenDataQuery.DetailsScreenItemsCollection? = null
    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> metadataCollection = b_2.b(b_2.c(GroupItemsAdapter2, false)).a(reader, customScalarAdapters)
        // The three offerings pass true to b_2.c, while the two collections pass false. The reader
        // and the writer must keep the same flag for each field.
        1 -> basicOffering = b_2.b(b_2.c(TypenameNodeAdapter, true)).a(reader, customScalarAdapters)
        2 -> monthlyOffering = b_2.b(b_2.c(TypedNodeAdapter2, true)).a(reader, customScalarAdapters)
        3 -> annualOffering = b_2.b(b_2.c(TypenameFragmentAdapter, true)).a(reader, customScalarAdapters)
        4 -> defaultOfferingSelectionId = b_2.i.a(reader, customScalarAdapters)
        5 -> detailsScreenItemsCollection = b_2.b(b_2.c(IapItemsCollectionAdapter, false)).a(reader, customScalarAdapters)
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

  /**
   * Fields are written in RESPONSE_NAMES order, each through the same adapter chain that its
   * reader branch uses.
   */
  override fun b(writer: g_2, customScalarAdapters: y_2, value: IapScreenDataQuery.ScreenItem) {
    writer.u1("metadataCollection")
    b_2.b(b_2.c(GroupItemsAdapter2, false)).b(writer, customScalarAdapters, value.metadataCollection)
    writer.u1("basicOffering")
    b_2.b(b_2.c(TypenameNodeAdapter, true)).b(writer, customScalarAdapters, value.basicOffering)
    writer.u1("monthlyOffering")
    b_2.b(b_2.c(TypedNodeAdapter2, true)).b(writer, customScalarAdapters, value.monthlyOffering)
    writer.u1("annualOffering")
    b_2.b(b_2.c(TypenameFragmentAdapter, true)).b(writer, customScalarAdapters, value.annualOffering)
    writer.u1("defaultOfferingSelectionId")
    b_2.i.b(writer, customScalarAdapters, value.defaultOfferingSelectionId)
    writer.u1("detailsScreenItemsCollection")
    b_2.b(b_2.c(IapItemsCollectionAdapter, false)).b(writer, customScalarAdapters, value.detailsScreenItemsCollection)
  }
}
