/*
 * Describes a mutation tree that logs a view and reads back, through the watchComplete boolean,
 * whether the watch was complete.
 */
package app.query;

import com.apollographql.apollo.api.*;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.List;
import app.graphql.types.BooleanScalar;
import app.graphql.types.LogViewWithWatchCompleteMutationResultType;

public final class LogViewWithWatchCompleteSelections {
  public static final LogViewWithWatchCompleteSelections INSTANCE = new LogViewWithWatchCompleteSelections();

  public static final List<CompiledSelection> completeFields = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("watchComplete", BooleanScalar.Companion.getBooleanScalar()).build());

  /**
   * The view argument is an input object built as a map. Its torchId and watchTime keys are each
   * bound to an operation variable, so both variables are sent nested under view rather than as
   * separate arguments.
   */
  public static final List<CompiledSelection> root = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("logViewWithWatchComplete", LogViewWithWatchCompleteMutationResultType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("view").build()).value(MapsKt.mapOf(TuplesKt.to("torchId", new CompiledVariable("torchId")), TuplesKt.to("watchTime", new CompiledVariable("watchTime")))).build())).selections(completeFields).build());

  public final List<CompiledSelection> getRoot() {
    return root;
  }
}
