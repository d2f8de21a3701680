package versioning

/** A dotted version such as "1.12.3"; a part that is not a number counts as 0. */
class VersionNumber(version: String) {
    private val parts = version.split('.').map { it.trim().toIntOrNull() ?: 0 }

    /** Whether this version comes before [other], part by part, missing parts being 0. */
    fun isLowerThan(other: String): Boolean {
        val otherParts = VersionNumber(other).parts
        for (i in 0 until maxOf(parts.size, otherParts.size)) {
            val a = parts.getOrElse(i) { 0 }
            val b = otherParts.getOrElse(i) { 0 }
            if (a != b) return a < b
        }
        return false
    }
}
