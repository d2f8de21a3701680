package app.model

/** A field of the profile being edited; [key] names its saved state. */
enum class EditProfileFieldType(val key: String) {
    FirstName("firstName"),
    LastName("lastName"),
    Avatar("avatar"),
    ContentRating("contentRating"),
}
