package auth

/** A terms document that the signed-in user has still to accept. */
data class TermsDocument(
    val id: String,
    val name: String,
    val url: String,
)
