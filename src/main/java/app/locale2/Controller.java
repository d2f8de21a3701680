package app.locale2;

import kotlinx.coroutines.flow.Flow;

/**
 * Both members are abstract, so every implementation must supply getEvents and reset.
 */
public interface Controller {
  Flow<String> events();

  void reset();

  /** The locale and each change of it, as the experiment service reads it. */
  default Flow<String> getEvents() {
    return events();
  }
}
