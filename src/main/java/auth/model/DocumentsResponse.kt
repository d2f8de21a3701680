package auth.model

import kotlinx.serialization.Serializable

/**
 * Response from fetch documents endpoint
 */
@Serializable
data class DocumentsResponse(
    val id: String,
    val version: Int,
    val title: String,
    val source: String
)
