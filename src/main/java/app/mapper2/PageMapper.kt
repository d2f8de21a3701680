/*
 * Assembles an IapScreen from a screen item. Only the first metadata entry is used. Each of the
 * three offerings is converted through toSection, and each details item through toFlag, with an
 * empty list when the collection is missing.
 */
package app.mapper2

import app.graphql.IapScreenDataQuery
import app.model.IapScreen

object PageMapper {
  fun IapScreenDataQuery.ScreenItem.toPage() =
    IapScreen(
      metadata = metadataCollection?.itemList?.firstOrNull()?.iapMetadataFragment?.toArticle(),
      basicOffering = basicOffering?.iapOfferingFragment?.toSection(),
      monthlyOffering = monthlyOffering?.iapOfferingFragment?.toSection(),
      annualOffering = annualOffering?.iapOfferingFragment?.toSection(),
      defaultOfferingSelectionId = defaultOfferingSelectionId,
      detailsScreenItems = detailsScreenItemsCollection?.itemList?.map {
        it.iapDetailsItemFragment.toFlag()
      } ?: emptyList(),
    )
}
