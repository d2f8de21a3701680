package app.model

/** The kind of a project, by the code that the API gives in projectType. */
enum class ProjectType(val code: String?) {
    Movie("movie"),
    Series("series"),
    Unknown(null),
}
