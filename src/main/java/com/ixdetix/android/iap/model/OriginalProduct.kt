/*
 * Serializable product record whose fields are all nullable and default to null, so decoding
 * accepts absent keys; promotions nest Promotion entries.
 */
package com.ixdetix.android.iap.model

import kotlinx.serialization.Serializable

@Serializable
data class OriginalProduct(
  val productType: String? = null,
  val coinsRewardAmount: Long? = null,
  val price: String? = null,
  val description: String? = null,
  val sku: String? = null,
  val title: String? = null,
  val promotions: List<Promotion>? = null,
  val smallIconUrl: String? = null,
  val subscriptionPeriod: String? = null,
)
