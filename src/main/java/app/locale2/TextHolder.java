/*
 * Holds one mutable state flow of text. The public field and its getter return the same instance.
 */
package app.locale2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class TextHolder {
  public final MutableStateFlow<String> text = StateFlowKt.MutableStateFlow("");

  public final MutableStateFlow<String> getText() {
    return text;
  }
}
