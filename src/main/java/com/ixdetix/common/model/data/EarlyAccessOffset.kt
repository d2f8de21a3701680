/*
 * Holds a serializable pairing of a string id with a whole-number hour offset.
 */
package com.ixdetix.common.model.data

import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding fails when either key is absent.
 */
@Serializable
data class EarlyAccessOffset(
    val id: String,
    val offsetHours: Int
)
