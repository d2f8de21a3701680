/*
 * Holds four no-op composable lambdas on ColumnScope, each kept as a single object-level instance
 * that is reused wherever it is referenced.
 */
package lannoren

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object LannoRenScaffoldSingletons {
    val content1: @Composable ColumnScope.() -> Unit = {}
    val content2: @Composable ColumnScope.() -> Unit = {}
    val content3: @Composable ColumnScope.() -> Unit = {}
    val content4: @Composable ColumnScope.() -> Unit = {}
}
