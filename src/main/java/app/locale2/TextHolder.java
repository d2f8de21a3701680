package app.locale2;

import wt.o0_2;
import wt.x_2;

public final class TextHolder {
  /**
   * Starts as an empty string, and getText always returns this same instance.
   */
  public final x_2 text = o0_2.a("");

  public final x_2 getText() {
    return text;
  }
}
