/*
 * Serializable promotion pairing a type string with nullable PromotionPlan entries.
 */
package com.ixdetix.android.iap.model

import kotlinx.serialization.Serializable

@Serializable
data class Promotion(
  val promotionType: String? = null,
  val promotionPlans: List<PromotionPlan>? = null,
)
