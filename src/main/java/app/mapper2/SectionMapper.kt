/*
 * Maps an IAP offering fragment to IapOffering, copying its text fields and converting each perk
 * through toFlag while skipping null entries.
 */
package app.mapper2

import app.elrinex.IapOfferingFragment
import app.model.IapOffering

object SectionMapper {
  fun IapOfferingFragment.toSection() =
    IapOffering(
      revenueCatId = revenueCatId,
      title = title,
      subtitle = subtitle,
      badgeText = badgeText,
      buttonText = buttonText,
      perks = perksCollection?.items?.mapNotNull {
        it?.iAPDetailsItemFragment?.toFlag()
      } ?: emptyList(),
    )
}
