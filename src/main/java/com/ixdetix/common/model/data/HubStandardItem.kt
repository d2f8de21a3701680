/*
 * Holds one serializable hub entry: id plus optional slug, image URL, title, hero data and call to
 * action.
 */
package com.ixdetix.common.model.data

import hub.CallToAction
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class HubStandardItem(
  val id: String,
  val projectSlug: String?,
  val imageUrl: String?,
  val title: String?,
  val heroData: FeaturedDatumV2?,
  @Contextual
  val cta: CallToAction?,
)
