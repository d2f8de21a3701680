/*
 * A shared no-op callback for parameters that need an action.
 */
package app.ui.composable

val EmptyAction: () -> Unit = { }
