package app.mapper2

import app.graphql.IapScreenDataQuery
import app.model.IapScreen

object PageMapper {
  /**
   * Only the first metadata entry is used; an absent offering leaves its section null.
   */
  fun IapScreenDataQuery.ScreenItem.toPage() =
    IapScreen(
      article = metadataCollection?.itemList?.firstOrNull()?.iapMetadataFragment?.toArticle(),
      sectionA = basicOffering?.iapOfferingFragment?.toSection(),
      sectionB = monthlyOffering?.iapOfferingFragment?.toSection(),
      sectionC = annualOffering?.iapOfferingFragment?.toSection(),
      defaultOffering = defaultOfferingSelectionId,
      perks = detailsScreenItemsCollection?.itemList?.map {
        // Entries here map one-to-one, with no skipping step.
        it.iapDetailsItemFragment.toFlag()
      } ?: emptyList(),
    )
}
