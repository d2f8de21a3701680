package app.scheduling

import auth.TermsDocument

data class TermsAndConditionsModel(
    val title: String = "",
    val description: String = "",
    val documents: List<TermsDocument> = emptyList(),
    val actionText: String = "",
) {
    // Description followed by each document as a bold title and its URL without scheme and "www."
    fun toMarkdown(): String =
        buildString {
            // With no documents, the result is just the description.
            append(description)
            documents.forEach { doc ->
                append("\n\n**${doc.name}:**\n")
                val urlText =
                    doc.url
                        .removePrefix("https://")
                        .removePrefix("www.")
                append(urlText)
            }
        }
}
