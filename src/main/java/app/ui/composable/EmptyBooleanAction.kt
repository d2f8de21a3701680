/*
 * A shared callback that takes a Boolean and ignores it.
 */
package app.ui.composable

val EmptyBooleanAction: (Boolean) -> Unit = { }
