/*
 * Maps a details item fragment to IAPDetailsItem, treating a null premiumOnly as false.
 */
package app.mapper2

import app.elrinex.IapDetailsItemFragment
import app.model.IAPDetailsItem

object FlagMapper {
  fun IapDetailsItemFragment.toFlag() = IAPDetailsItem(icon, text, premiumOnly == true)
}
