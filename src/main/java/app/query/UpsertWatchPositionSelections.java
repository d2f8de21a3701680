/*
 * Describes the upsertWatchPosition mutation tree. It passes the whole input object through one
 * variable and reads back the stored watch position's id, position and updatedAt.
 */
package app.query;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;

import java.util.List;
import app.graphql.types.IdScalar;
import app.graphql.types.IntScalar;
import app.graphql.types.IsoDateTimeScalar;
import app.graphql.types.WatchPositionType;

public final class UpsertWatchPositionSelections {
  public static final UpsertWatchPositionSelections INSTANCE = new UpsertWatchPositionSelections();

  /**
   * position is an integer, and updatedAt goes through the ISO date-time scalar.
   */
  public static final List<CompiledSelection> watchPositionFields = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("id", IdScalar.Companion.getIdScalar()).build(), new CompiledField.Builder("position", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("updatedAt", IsoDateTimeScalar.Companion.getType()).build()});

  /**
   * input is bound directly to the input variable, unlike LogViewWithWatchCompleteSelections,
   * which builds its argument object field by field from separate variables.
   */
  public static final List<CompiledSelection> root = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("upsertWatchPosition", WatchPositionType.Companion.getWatchPositionType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("input").build()).value(new CompiledVariable("input")).build())).selections(watchPositionFields).build());

  public final List<CompiledSelection> getRoot() {
    return root;
  }
}
