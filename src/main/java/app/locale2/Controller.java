package app.locale2;

import wt.f_2;

/**
 * Both members are abstract, so every implementation must supply getEvents and reset.
 */
public interface Controller {
  f_2 getEvents();

  void reset();
}
