// The shrunk build's name for kotlinx.collections.immutable's builders (ExtensionsKt), handed on to the served library.
package ot

import kotlinx.collections.immutable.persistentListOf

object a_2 {
    /** persistentListOf(element): an immutable list of this one element. */
    fun b(element: Any): e_2 = persistentListOf(element)
}
