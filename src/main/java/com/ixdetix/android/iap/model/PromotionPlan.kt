/*
 * Serializable promotional price plan whose fields all default to null when absent.
 */
package com.ixdetix.android.iap.model

import kotlinx.serialization.Serializable

@Serializable
data class PromotionPlan(
  val promotionPriceCycles: Long? = null,
  val promotionPrice: String? = null,
  val promotionPricePeriod: String? = null,
)
