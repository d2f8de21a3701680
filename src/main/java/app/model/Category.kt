package app.model

/** A guild torch category, by the code that the CMS and the API give it. */
enum class Category(val code: String?) {
    Films("films"),
    Torches("torches"),
    KidsFilms("kids-films"),
    KidsTorches("kids-torches"),
    None(null),
}
