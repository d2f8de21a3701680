/*
 * Serializable banner data whose nullable Cta is encoded polymorphically, so its concrete subtype
 * is written along with it.
 */
package com.ixdetix.common.model.data

import content.Cta
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

@Serializable
data class HubBannerMetadata(val projectSlug: String?, val imageUrl: String?, val cta: @Polymorphic Cta?)
