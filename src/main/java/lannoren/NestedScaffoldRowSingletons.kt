/*
 * Holds one nested-row lambda that ignores enabled and simply invokes content.
 */
package lannoren

import androidx.compose.runtime.Composable

internal object NestedScaffoldRowSingletons {
    val nestedRowContent: @Composable (enabled: Boolean, content: @Composable () -> Unit) -> Unit =
        { _, content -> content() }
}
