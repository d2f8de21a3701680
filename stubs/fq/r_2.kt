// The shrunk build's name for the Kotlin standard library's list builders (CollectionsKt), handed on to them.
package fq

object r_2 {
    /** listOf(element): a list of this one element. */
    fun <T> e(element: T): List<T> = listOf(element)
}
