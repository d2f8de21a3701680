package app.model

/** A call to action shown as a card or button. */
interface CardContent {
    val id: String
    val icon: String?
    val title: String?
    val contentType: String?
    val projectSlug: String?
}

/** A call to action that a button starts. */
typealias CtaButton = CardContent
