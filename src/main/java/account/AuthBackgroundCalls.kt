package account

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/** The background as the PIF screen calls it, by the image's URL. */
@Composable
fun AuthBackground(backgroundImageUrl: String, content: @Composable BoxScope.() -> Unit) =
    AuthBackground(backgroundUrl = backgroundImageUrl, content = content)
