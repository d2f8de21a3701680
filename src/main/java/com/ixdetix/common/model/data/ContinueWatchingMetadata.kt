/*
 * Serializable bundle of display details for one continue-watching entry, each field nullable.
 */
package com.ixdetix.common.model.data

import kotlinx.serialization.Serializable

@Serializable
data class ContinueWatchingMetadata(
    val thumbnailUrl: String?,
    val episodeTitle: String?,
    val episodeCredits: Int?,
    val episodeDuration: Int?,
    val shortDescription: String?,
)
