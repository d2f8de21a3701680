/*
 * Builds a nested tree that requests the projects list, with each project's seasons, each season's
 * episodes, and per-episode metadata, source duration and watch position. The lists are static
 * fields declared from the deepest level up, since each initializer reads the ones above it and
 * Java runs them in source order. Only the vmapUrl field depends on a variable.
 */
package app.query;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;

import java.util.List;
import app.graphql.types.CloudinaryScalar;
import app.graphql.types.EpisodeSourceType;
import app.graphql.types.EpisodeType;
import app.graphql.types.IdScalar;
import app.graphql.types.IntScalar;
import app.graphql.types.IsoDateTimeScalar;
import app.graphql.types.ProjectType;
import app.graphql.types.SeasonType;
import app.graphql.types.StringScalar;
import app.graphql.types.WatchPositionType;

public final class ProjectsSelections {
  public static final ProjectsSelections INSTANCE = new ProjectsSelections();

  /**
   * Only the duration of each episode's source is read.
   */
  public static final List<CompiledSelection> durationFields = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("duration", IntScalar.Companion.getIntScalar()).build());

  /**
   * Watch position read per episode: an integer position and an updatedAt timestamp through the
   * ISO date-time scalar.
   */
  public static final List<CompiledSelection> positionFields = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("position", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("updatedAt", IsoDateTimeScalar.Companion.getType()).build()});

  /**
   * vmapUrl carries a non-inverted condition on includeVmapUrl, so it is requested only when that
   * variable is true; the other episode fields are requested unconditionally.
   */
  public static final List<CompiledSelection> episodeFields = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("guid", IdScalar.Companion.getIdScalar()).build(), new CompiledField.Builder("seasonNumber", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("episodeNumber", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("name", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("subtitle", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("posterLandscapeCloudinaryPath", CloudinaryScalar.Companion.getCloudinaryScalar()).build(), new CompiledField.Builder("releaseDate", IsoDateTimeScalar.Companion.getType()).build(), new CompiledField.Builder("vmapUrl", StringScalar.Companion.getStringScalar()).condition(CollectionsKt.listOf(new CompiledCondition("includeVmapUrl", false))).build(), new CompiledField.Builder("source", EpisodeSourceType.Companion.getEpisodeSourceType()).selections(durationFields).build(), new CompiledField.Builder("watchPosition", WatchPositionType.Companion.getWatchPositionType()).selections(positionFields).build()});

  /**
   * The four episodes arguments are declared without values, so this field sends none of them.
   */
  public static final List<CompiledSelection> episodesFields = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("episodes", new CompiledListType(EpisodeType.Companion.getEpisodeType())).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("hideTrailers").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("includePrerelease").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("includePresale").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("region").build()).build()})).selections(episodeFields).build());

  /**
   * Per-project fields: name, slug and the seasons list, which nests episodesFields.
   */
  public static final List<CompiledSelection> seasonFields = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("name", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("slug", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("seasons", new CompiledListType(SeasonType.Companion.getSeasonType())).selections(episodesFields).build()});

  /**
   * projects takes no arguments and is a list, so seasonFields apply to every project returned.
   */
  public static final List<CompiledSelection> root = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("projects", new CompiledListType(ProjectType.Companion.getProjectType())).selections(seasonFields).build());

  public final List<CompiledSelection> getRoot() {
    return root;
  }
}
