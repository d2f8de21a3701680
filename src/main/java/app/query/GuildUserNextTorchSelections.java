/*
 * Builds the tree for guildUserNextTorch, which returns one torch whose fields come from the
 * shared VideoFields list behind a Torch fragment.
 */
package app.query;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;

import graphql.fields.VideoFields;
import java.util.List;
import app.graphql.types.StringScalar;
import app.graphql.types.TorchType;

public final class GuildUserNextTorchSelections {
  public static final GuildUserNextTorchSelections INSTANCE = new GuildUserNextTorchSelections();

  /**
   * Despite its name, this list holds both __typename and the Torch fragment; __typename lets the
   * response type be checked against the fragment's condition.
   */
  public static final List<CompiledSelection> typenameFields = CollectionsKt.<CompiledSelection>listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalar.Companion.getStringScalar())).build(), new CompiledFragment.Builder("Torch", CollectionsKt.listOf("Torch")).selections(VideoFields.INSTANCE.getVideoFieldList()).build()});

  /**
   * filterBy is declared with no value, while onlyNew and skipKids are bound to variables of the
   * same names, so both values come from the operation's variables.
   */
  public static final List<CompiledSelection> root = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("guildUserNextTorch", TorchType.Companion.getTorchType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("filterBy").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("onlyNew").build()).value(new CompiledVariable("onlyNew")).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skipKids").build()).value(new CompiledVariable("skipKids")).build()})).selections(typenameFields).build());

  public final List<CompiledSelection> getRoot() {
    return root;
  }
}
