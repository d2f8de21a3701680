/*
 * Builds the tree that fetches one livestream by the id variable. Its fields are read through a
 * Livestream fragment whose selections come from LivestreamFields.
 */
package app.query;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;

import graphql.fields.LivestreamFields;
import java.util.List;
import app.graphql.types.LivestreamType;
import app.graphql.types.StringScalar;

public final class LivestreamSelections {
  public static final LivestreamSelections INSTANCE = new LivestreamSelections();

  /**
   * Pairs a non-null __typename with the fragment so the Livestream type condition can be checked
   * on the returned object.
   */
  public static final List<CompiledSelection> typenameFields = CollectionsKt.<CompiledSelection>listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalar.Companion.getStringScalar())).build(), new CompiledFragment.Builder("Livestream", CollectionsKt.listOf("Livestream")).selections(LivestreamFields.INSTANCE.getLivestreamFieldList()).build()});

  /**
   * Must stay after typenameFields: static initializers run in order, and swapping the two would
   * nest a null list.
   */
  public static final List<CompiledSelection> root = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("livestream", LivestreamType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("id").build()).value(new CompiledVariable("id")).build())).selections(typenameFields).build());

  public final List<CompiledSelection> getRoot() {
    return root;
  }
}
