/*
 * Finds the first Category whose code equals the string, else None.
 */
package app.model

fun findByCode(s: String?): Category {
    return Category.entries.firstOrNull { it.code == s } ?: Category.None
}
