package app.model

/**
 * A content rating: value is the rating as the API gives it, key names its label
 * (theater_header_content_rating_<key>).
 */
enum class Certification(val value: String?) {
    G("G"),
    PG("PG"),
    PG_13("PG-13"),
    R("R"),
    NC_17("NC-17"),
    TV_Y("TV-Y"),
    TV_Y7("TV-Y7"),
    TV_G("TV-G"),
    TV_PG("TV-PG"),
    TV_14("TV-14"),
    TV_MA("TV-MA"),
    Unknown(null);

    val key: String get() = name.lowercase()
}
