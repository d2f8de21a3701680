package app.query;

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
   * The lists below read each other in this order: durationFields and positionFields, then
   * episodeFields, episodesFields, seasonFields and root. Static initializers run top to bottom,
   * so this order must be kept.
   */
  public static final List durationFields = fq.r_2.e(new ng.p_2.a_2("duration", IntScalar.Companion.getType()).b());

  public static final List positionFields = fq.s_2.o(new ng.p_2[]{new ng.p_2.a_2("position", IntScalar.Companion.getType()).b(), new ng.p_2.a_2("updatedAt", IsoDateTimeScalar.Companion.getType()).b()});

  /**
   * vmapUrl alone carries an ng.o_2, includeVmapUrl, set with false. source nests durationFields,
   * and watchPosition nests positionFields.
   */
  public static final List episodeFields = fq.s_2.o(new ng.p_2[]{new ng.p_2.a_2("guid", IdScalar.Companion.getType()).b(), new ng.p_2.a_2("seasonNumber", IntScalar.Companion.getType()).b(), new ng.p_2.a_2("episodeNumber", IntScalar.Companion.getType()).b(), new ng.p_2.a_2("name", StringScalar.Companion.getType()).b(), new ng.p_2.a_2("subtitle", StringScalar.Companion.getType()).b(), new ng.p_2.a_2("posterLandscapeCloudinaryPath", CloudinaryScalar.Companion.getType()).b(), new ng.p_2.a_2("releaseDate", IsoDateTimeScalar.Companion.getType()).b(), new ng.p_2.a_2("vmapUrl", StringScalar.Companion.getType()).c(fq.r_2.e(new ng.o_2("includeVmapUrl", false))).b(), new ng.p_2.a_2("source", EpisodeSourceType.Companion.getType()).d(durationFields).b(), new ng.p_2.a_2("watchPosition", WatchPositionType.Companion.getType()).d(positionFields).b()});

  /**
   * All four episode arguments (hideTrailers, includePrerelease, includePresale and region) are
   * listed without values.
   */
  public static final List episodesFields = fq.r_2.e(new ng.p_2.a_2("episodes", ng.r_2.a(EpisodeType.Companion.getType())).a(fq.s_2.o(new ng.n_2[]{new ng.n_2.a_2("hideTrailers").a(), new ng.n_2.a_2("includePrerelease").a(), new ng.n_2.a_2("includePresale").a(), new ng.n_2.a_2("region").a()})).d(episodeFields).b());

  /**
   * Besides seasons, this set also selects the project's name and slug.
   */
  public static final List seasonFields = fq.s_2.o(new ng.p_2[]{new ng.p_2.a_2("name", StringScalar.Companion.getType()).b(), new ng.p_2.a_2("slug", StringScalar.Companion.getType()).b(), new ng.p_2.a_2("seasons", ng.r_2.a(SeasonType.Companion.getType())).d(episodesFields).b()});

  public static final List root = fq.r_2.e(new ng.p_2.a_2("projects", ng.r_2.a(ProjectType.Companion.getType())).d(seasonFields).b());

  public final List getRoot() {
    return root;
  }
}
