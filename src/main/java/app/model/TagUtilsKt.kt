package app.model

/**
 * Joins the names of at most two tags of [tagType] and passes the result to [formatter].
 * @return null when the joined names are blank.
 */
inline fun List<Tag>.joinTagNames(tagType: TagType, formatter: (String) -> String): String? {
  // Tags with null names are dropped before take(2), so they never use one of the two slots.
  val filteredTagNames = filter { it.type == tagType }.mapNotNull { it.name }.take(2)
  return filteredTagNames.joinToString(", ").takeIf { it.isNotBlank() }?.let(formatter)
}

/**
 * Case-sensitive match; any other string keeps its raw value in Other.
 */
internal fun String.toTagType() = when (this) {
  "GENRE" -> TagType.Genre
  "PRODUCTION" -> TagType.Production
  else -> TagType.Other(this)
}
