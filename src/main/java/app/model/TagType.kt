/*
 * Tag categories: two fixed kinds, plus Other, which wraps any other type string.
 */
package app.model

sealed interface TagType {
  data object Genre : TagType
  data object Production : TagType
  @JvmInline
  value class Other(val value: String): TagType
}
