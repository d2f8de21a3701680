/*
 * Keeps composable lambdas in an object, so each is built once. One shows `Details` only for a
 * true flag, and the other centers an `ActivationQrCode` padded from the top and end.
 */
package app.talsator.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SignInAndroidContentSingletons {
  val lambda1: @Composable (Boolean) -> Unit = { it: Boolean ->
    if (it) {
      // A false flag renders nothing.
      Details()
    }
  }

  val lambda2: @Composable ColumnScope.() -> Unit = {
    Column(
      modifier = Modifier.padding(top = 85.dp, end = 100.dp),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      ActivationQrCode("auth.streaming.example/activate", "JOJO-MART", 152.dp)
    }
  }
}
