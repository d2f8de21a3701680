package app.res3

import androidx.compose.runtime.Composable

/** A string resource, under the package the account screen imports it from. */
@Composable
fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)
