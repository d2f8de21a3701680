/*
 * Describes a single-field mutation tree, finalizeTorchVote, which returns a boolean scalar and
 * has no sub-selections.
 */
package app.query;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;

import java.util.List;
import app.graphql.types.BooleanScalar;

public final class FinalizeTorchVoteSelections {
  public static final FinalizeTorchVoteSelections INSTANCE = new FinalizeTorchVoteSelections();

  /**
   * The torchId argument is bound to the operation variable of the same name, so callers must
   * supply it.
   */
  public static final List<CompiledSelection> root = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("finalizeTorchVote", BooleanScalar.Companion.getBooleanScalar()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("torchId").build()).value(new CompiledVariable("torchId")).build())).build());

  public final List<CompiledSelection> getRoot() {
    return root;
  }
}
