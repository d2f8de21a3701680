package pritalio

import androidx.compose.runtime.Composable
import app.model.Category

/**
 * The graph's Torch route: the torch voting of [category]. [source] names where the route was opened from; the
 * screen opens the category's next torch (not one torch by id), so it does not read it.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PritaLioScreenWrapper(category: Category, source: String?, onBack: () -> Unit) =
    PritaLioScreen(category = category, onNavBack = onBack)
