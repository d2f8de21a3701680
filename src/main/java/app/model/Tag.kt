/*
 * Holds a tag's id with an optional type and name.
 */
package app.model

data class Tag(
    val id: String,
    val type : TagType?,
    val name : String?
)
