/*
 * Holds one mutable state flow of string lists that starts as an empty list. The field and its
 * getter return the same instance, so any reader can also replace the list.
 */
package app.locale2;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FlowHolder {
  public final MutableStateFlow<List<String>> flow = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());

  public final MutableStateFlow<List<String>> getFlow() {
    return flow;
  }
}
