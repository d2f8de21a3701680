package app.locale2;

import iq.d_2;

public interface Loader {
  /**
   * The return type is Object, so callers must cast the result themselves.
   */
  Object invoke(d_2 continuation);
}
