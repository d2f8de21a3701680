/*
 * Reports a size as undefined only when both of its sides are Undefined.
 */
package ui.size

object SizeChecks {
    fun isUndefined(size: Size): Boolean = size == Size.UNDEFINED
}
