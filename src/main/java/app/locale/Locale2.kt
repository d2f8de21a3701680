/*
 * Wraps a locale store and treats two locales as equal when their language tags match; equals,
 * hashCode and toString all go through languageTag.
 */
package app.locale

class Locale2 internal constructor(val impl: LocaleStore) {

  constructor(tag: String) : this(
    impl = LocaleStoreProvider.get().fromTag(tag),
  )

  val languageTag: String
    get() = impl.tag()

  override fun equals(other: Any?): Boolean {
    if (other == null) return false
    if (other !is Locale2) return false
    if (this === other) return true
    return languageTag == other.languageTag
  }

  override fun hashCode(): Int {
    return languageTag.hashCode()
  }

  override fun toString() = languageTag

  companion object {
    /**
     * Throws if the provider's locale list is empty, since index 0 must exist.
     */
    fun current(): Locale2 {
      return LocaleStoreProvider.get().localeList().get(0)
    }
  }

}
