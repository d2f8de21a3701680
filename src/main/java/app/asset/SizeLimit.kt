package app.asset

/**
 * A size constraint, given either as a height or as a width.
 */
sealed class SizeLimit {
  /**
   * Limit by height.
   *
   * @property height The height limit
   */
  data class LimitedHeight(val height: Int) : SizeLimit()

  /**
   * Limit by width.
   *
   * @property width The width limit
   */
  data class LimitedWidth(val width: Int) : SizeLimit()

  companion object {
    /** A width limit, by the name the home view model uses. */
    fun Width(width: Int): SizeLimit = LimitedWidth(width)
  }
}
