/*
 * Maps a raw certification id to its Certification entry.
 */
package app.model

fun findById(id: String?): Certification {
    // A null or unmatched id gives Unknown.
    return Certification.entries.firstOrNull { it.value == id } ?: Certification.Unknown
}
