package app.model

/** A guild member's vote on a torch, as the main API's vote input takes it. */
data class TorchVote(
    val answer: String? = null,
    val reason: String? = null,
    val rating: Boolean? = null,
    val feedback: Int? = null,
    val platform: String? = null,
    val source: String? = null,
    val medium: Boolean? = null,
    val campaign: Boolean? = null,
    val content: Boolean? = null,
)
