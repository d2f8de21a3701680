package app.mapper2

import app.elrinex.IapOfferingFragment
import app.model.IapOffering

object SectionMapper {
  fun IapOfferingFragment.toSection() =
    IapOffering(
      id = revenueCatId,
      title = title,
      cost = subtitle,
      badge = badgeText,
      cta = buttonText,
      perks = perksCollection?.items?.mapNotNull {
        // Null entries and entries without a details fragment are both skipped.
        it?.iapDetailsItemFragment?.toFlag()
      } ?: emptyList(),
    )
}
