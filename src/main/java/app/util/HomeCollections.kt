package app.util

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/** This one item as a list of rows. */
fun Any.wrapTyped(): ImmutableList<Any> = persistentListOf(this)
