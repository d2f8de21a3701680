/*
 * Decodes one document entry; no property has a default, and only type accepts null.
 */
package com.ixdetix.networking.capability.api.auth.model

import kotlinx.serialization.Serializable

@Serializable
data class DocumentsResponse(
    val id: String,
    val version: Int,
    val title: String,
    val source: String,
    val required: Boolean,
    val type: String?
)
