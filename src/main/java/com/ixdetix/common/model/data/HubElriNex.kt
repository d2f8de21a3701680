/*
 * Describes a serializable hub rail with an id, an optional title and optional banner metadata.
 */
package com.ixdetix.common.model.data

import hub.HubRail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("HubElriNex")
data class HubElriNex(
  val id: String,
  val title: String?,
  val bannerMetadata: HubBannerMetadata?,
) : HubRail
