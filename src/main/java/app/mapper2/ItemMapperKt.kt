/*
 * Top-level wrapper that delegates to ItemMapper; the rail mappers call it.
 */
package app.mapper2

fun app.elrinex.CollectionItem.toItem() = ItemMapper.run { toItem() }
