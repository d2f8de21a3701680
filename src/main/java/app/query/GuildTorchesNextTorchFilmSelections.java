/*
 * Builds the request tree for guildTorchesSelectionNextTorchFilm, a single torch-typed root field
 * with no arguments whose fields come from the shared VideoFields list.
 */
package app.query;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;

import graphql.fields.VideoFields;
import java.util.List;
import app.graphql.types.StringScalar;
import app.graphql.types.TorchType;

public final class GuildTorchesNextTorchFilmSelections {
  public static final GuildTorchesNextTorchFilmSelections INSTANCE = new GuildTorchesNextTorchFilmSelections();

  /**
   * __typename is read beside the Torch fragment so the returned object's type can be checked
   * against the fragment's condition. Building this list reads VideoFields.INSTANCE during class
   * loading.
   */
  public static final List<CompiledSelection> torchFields = CollectionsKt.<CompiledSelection>listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalar.Companion.getStringScalar())).build(), new CompiledFragment.Builder("Torch", CollectionsKt.listOf("Torch")).selections(VideoFields.INSTANCE.getVideoFieldList()).build()});

  public static final List<CompiledSelection> root = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("guildTorchesSelectionNextTorchFilm", TorchType.Companion.getTorchType()).selections(torchFields).build());

  public final List<CompiledSelection> getRoot() {
    return root;
  }
}
