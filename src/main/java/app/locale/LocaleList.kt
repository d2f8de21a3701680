/*
 * A read-only Collection of Locale2 that forwards each call to the wrapped list, so order,
 * duplicates and equality are those of localeList; current() returns the provider's list.
 */
package app.locale

class LocaleList(val localeList: List<Locale2>) : Collection<Locale2> {

  override val size: Int = localeList.size

  override fun contains(element: Locale2): Boolean {
    return localeList.contains(element)
  }

  override fun containsAll(elements: Collection<Locale2>): Boolean {
    return localeList.containsAll(elements)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LocaleList) return false

    if (localeList != other.localeList) return false

    return true
  }

  /**
   * Indexed access delegates to the list and throws IndexOutOfBoundsException for an index outside
   * 0 until size, for example get(0) on an empty list.
   */
  operator fun get(index: Int): Locale2 {
    return localeList[index]
  }

  override fun hashCode(): Int {
    return localeList.hashCode()
  }

  override fun isEmpty(): Boolean {
    return localeList.isEmpty()
  }

  override fun iterator(): Iterator<Locale2> {
    return localeList.iterator()
  }

  override fun toString(): String {
    return "LocaleList(localeList=$localeList)"
  }

  companion object {
    fun current(): LocaleList {
      return LocaleStoreProvider.get().localeList()
    }
  }
}
