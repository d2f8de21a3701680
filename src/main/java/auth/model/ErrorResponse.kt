package auth.model

import kotlinx.serialization.Serializable

/**
 * Standard error response format from API
 */
@Serializable
data class ErrorResponse(
    val error: String = ""
) : Exception(error)
