package app.mapper2

import app.elrinex.IapDetailsItemFragment
import app.model.PricingFeature

object FlagMapper {
  /**
   * A null premiumOnly flag counts as false, not as premium-only.
   */
  fun IapDetailsItemFragment.toFlag() = PricingFeature(icon, text, premiumOnly == true)
}
