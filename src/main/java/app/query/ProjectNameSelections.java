/*
 * Builds the tree that looks up a project and reads only its name.
 */
package app.query;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;

import java.util.List;
import app.graphql.types.ProjectType;
import app.graphql.types.StringScalar;

public final class ProjectNameSelections {
  public static final ProjectNameSelections INSTANCE = new ProjectNameSelections();

  public static final List<CompiledSelection> nameFields = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("name", StringScalar.Companion.getStringScalar()).build());

  /**
   * The slug argument is filled from a variable named input, not slug, so callers must set the
   * input variable; externalStreamId is declared without a value.
   */
  public static final List<CompiledSelection> root = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("project", ProjectType.Companion.getProjectType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("externalStreamId").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("slug").build()).value(new CompiledVariable("input")).build()})).selections(nameFields).build());

  /**
   * Returns the static root list built once when the class loads.
   */
  public final List<CompiledSelection> getRoot() {
    return root;
  }
}
