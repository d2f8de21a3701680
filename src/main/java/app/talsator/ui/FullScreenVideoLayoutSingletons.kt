/*
 * Keeps composable lambdas in an object, so each is built once. One shows a string as a large
 * headline, and the other draws `FullScreenVideoLayout`.
 */
package app.talsator.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.TextStyles
import app.theme.TypographyTokens

object FullScreenVideoLayoutSingletons {
  val lambda1: @Composable (String) -> Unit = { it: String ->
    Text(it, style = TextStyles.regularStyle(TypographyTokens.getHeadlineLarge()))
  }

  /**
   * Passes an empty string, null and the shared `previewCta`.
   */
  val lambda2: @Composable ColumnScope.() -> Unit = {
    FullScreenVideoLayout("", null, CtaButtonSingletons.previewCta)
  }
}
