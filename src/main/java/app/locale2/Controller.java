package app.locale2;

import kotlinx.coroutines.flow.Flow;

/**
 * Both members are abstract, so every implementation must supply getEvents and reset.
 */
public interface Controller {
  Flow<String> events();

  void reset();
}
