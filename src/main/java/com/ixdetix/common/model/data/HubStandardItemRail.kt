/*
 * Groups HubStandardItem entries into an optionally titled rail that is serialized as a HubRail.
 */
package com.ixdetix.common.model.data

import hub.HubRail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * items has no default value, so decoding fails when the field is absent.
 */
@Serializable
@SerialName("HubStandardItemRail")
data class HubStandardItemRail(
  val id: String,
  val title: String?,
  val items: List<HubStandardItem>,
) : HubRail
