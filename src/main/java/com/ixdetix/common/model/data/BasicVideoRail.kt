/*
 * Serializable Rail holding a list of BasicVideo entries with an optional title; SerialName fixes
 * its serialized type name as BasicVideoRail.
 */
package com.ixdetix.common.model.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import rail.Rail

@Serializable
@SerialName("BasicVideoRail")
data class BasicVideoRail(
  val title: String? = null,
  val videos: List<BasicVideo>,
) : Rail
