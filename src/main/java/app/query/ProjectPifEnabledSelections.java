/*
 * Builds the tree that looks up a project and reads only its pifEnabled boolean.
 */
package app.query;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;

import java.util.List;
import app.graphql.types.BooleanScalar;
import app.graphql.types.ProjectType;

public final class ProjectPifEnabledSelections {
  public static final ProjectPifEnabledSelections INSTANCE = new ProjectPifEnabledSelections();

  public static final List<CompiledSelection> pifEnabledFields = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("pifEnabled", BooleanScalar.Companion.getBooleanScalar()).build());

  /**
   * slug is bound to the variable named input rather than one named slug, and externalStreamId
   * carries no value, so a single input variable drives the lookup.
   */
  public static final List<CompiledSelection> root = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("project", ProjectType.Companion.getProjectType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("externalStreamId").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("slug").build()).value(new CompiledVariable("input")).build()})).selections(pifEnabledFields).build());

  /**
   * Returns the static root list shared by all callers.
   */
  public final List<CompiledSelection> getRoot() {
    return root;
  }
}
