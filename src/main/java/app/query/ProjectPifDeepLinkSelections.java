/*
 * Builds the tree that looks up a project and reads only its pifDeepLink string.
 */
package app.query;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;

import java.util.List;
import app.graphql.types.ProjectType;
import app.graphql.types.StringScalar;

public final class ProjectPifDeepLinkSelections {
  public static final ProjectPifDeepLinkSelections INSTANCE = new ProjectPifDeepLinkSelections();

  public static final List<CompiledSelection> pifDeepLinkFields = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("pifDeepLink", StringScalar.Companion.getStringScalar()).build());

  /**
   * As in the other project lookups here, the slug argument takes its value from the input
   * variable and externalStreamId stays unset, so the lookup is by slug alone.
   */
  public static final List<CompiledSelection> root = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("project", ProjectType.Companion.getProjectType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("externalStreamId").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("slug").build()).value(new CompiledVariable("input")).build()})).selections(pifDeepLinkFields).build());

  /**
   * Every caller gets this one shared list.
   */
  public final List<CompiledSelection> getRoot() {
    return root;
  }
}
