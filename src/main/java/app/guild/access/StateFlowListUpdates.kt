/*
 * Atomically update a list state flow: each function reads the value and retries compareAndSet
 * until no other writer has changed it in between.
 */
package app.guild.access

import kotlinx.coroutines.flow.MutableStateFlow

fun <T> MutableStateFlow<List<T>>.clearList() {
    var prevList: List<T>
    do {
        prevList = value
    } while (!compareAndSet(prevList, emptyList()))
}

fun <T> MutableStateFlow<List<T>>.removeLastItem() {
    var prevList: List<T>
    do {
        // On an empty list, last() throws, so nothing is stored.
        prevList = value
    } while (!compareAndSet(prevList, prevList.also { it.last() }.dropLast(1)))
}

fun <T> MutableStateFlow<List<T>>.addItemOrClear(item: T?) {
    if (item == null) {
        clearList()
    } else {
        var prevList: List<T>
        do {
            prevList = value
        } while (!compareAndSet(prevList, prevList + (item)))
    }
}
