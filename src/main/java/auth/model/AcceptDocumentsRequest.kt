package auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The ids of the terms documents that the user accepts. */
@Serializable
data class AcceptDocumentsRequest(
    @SerialName("document_ids") val documentIds: List<String>,
)
