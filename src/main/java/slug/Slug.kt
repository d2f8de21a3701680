package slug

/**
 * Lower-cases the text and joins its runs of letters and digits with single hyphens, as in URL paths.
 */
fun String.toSlug(): String = lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }.joinToString("-")
