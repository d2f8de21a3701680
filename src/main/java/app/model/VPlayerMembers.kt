package app.model

// Members of the shared models in the form the episode player's files call them.

/** The pay-it-forward attribution that the federation API returns, under the name its repository gives it. */
typealias AttributionData = PIFAttributionData

/** A toast of [icon] and [text], in the attribution repository's form. */
fun BasicToastData(icon: String, text: String) = BasicToastData(icon = icon, message = text)
