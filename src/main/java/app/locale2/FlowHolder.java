package app.locale2;

import fq.s_2;

import wt.o0_2;
import wt.x_2;

public final class FlowHolder {
  /**
   * Built once per holder, and getFlow always returns this same instance.
   */
  public final x_2 flow = o0_2.a(s_2.l());

  public final x_2 getFlow() {
    return flow;
  }
}
