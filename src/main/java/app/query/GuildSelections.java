/*
 * Builds one request tree with three sibling root fields: guild torch selection totals, a list of
 * guild updates, and the user's watch-later torches. Each sub-list is a static field initialized
 * before root, which nests them. Java runs these initializers in source order, so root must stay
 * last.
 */
package app.query;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;

import java.util.List;
import app.graphql.types.GuildTorchesSelectionResponseType;
import app.graphql.types.GuildUpdateType;
import app.graphql.types.IdScalar;
import app.graphql.types.IntScalar;
import app.graphql.types.StringScalar;
import app.graphql.types.TorchType;

public final class GuildSelections {
  public static final GuildSelections INSTANCE = new GuildSelections();

  /**
   * Four integer counters read from guildTorchesSelection; all of them are nullable scalars.
   */
  public static final List<CompiledSelection> totalsFields = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("totalFilms", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("totalKidsFilms", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("totalKidsTorches", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("totalTorches", IntScalar.Companion.getIntScalar()).build()});

  /**
   * Per-update fields; here the poster path is read as a plain string rather than through a
   * dedicated scalar type.
   */
  public static final List<CompiledSelection> guildFields = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("id", IdScalar.Companion.getIdScalar()).build(), new CompiledField.Builder("title", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("projectName", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("videoUrl", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("posterCloudinaryPath", StringScalar.Companion.getStringScalar()).build()});

  /**
   * Only id is wrapped in CompiledNotNullType, unlike the nullable id in guildFields, so each
   * torch is expected to carry an id.
   */
  public static final List<CompiledSelection> torchFields = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalar.Companion.getIdScalar())).build(), new CompiledField.Builder("title", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("posterCloudinaryPath", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("type", StringScalar.Companion.getStringScalar()).build()});

  /**
   * showAll is declared without a value, and the two list fields take no arguments, so this tree
   * needs no variables.
   */
  public static final List<CompiledSelection> root = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("guildTorchesSelection", GuildTorchesSelectionResponseType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("showAll").build()).build())).selections(totalsFields).build(), new CompiledField.Builder("guildUpdates", new CompiledListType(GuildUpdateType.Companion.getType())).selections(guildFields).build(), new CompiledField.Builder("guildUserWatchLaterTorches", new CompiledListType(TorchType.Companion.getTorchType())).selections(torchFields).build()});

  /**
   * Returns the same static list on every call.
   */
  public final List<CompiledSelection> getRoot() {
    return root;
  }
}
