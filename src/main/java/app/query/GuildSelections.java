package app.query;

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
   * Four counters selected under guildTorchesSelection.
   */
  public static final List totalsFields = fq.s_2.o(new ng.p_2[]{new ng.p_2.a_2("totalFilms", IntScalar.Companion.getType()).b(), new ng.p_2.a_2("totalKidsFilms", IntScalar.Companion.getType()).b(), new ng.p_2.a_2("totalKidsTorches", IntScalar.Companion.getType()).b(), new ng.p_2.a_2("totalTorches", IntScalar.Companion.getType()).b()});

  public static final List guildFields = fq.s_2.o(new ng.p_2[]{new ng.p_2.a_2("id", IdScalar.Companion.getType()).b(), new ng.p_2.a_2("title", StringScalar.Companion.getType()).b(), new ng.p_2.a_2("projectName", StringScalar.Companion.getType()).b(), new ng.p_2.a_2("videoUrl", StringScalar.Companion.getType()).b(), new ng.p_2.a_2("posterCloudinaryPath", StringScalar.Companion.getType()).b()});

  /**
   * Here id alone is wrapped in ng.r_2.b, unlike the id in guildFields.
   */
  public static final List torchFields = fq.s_2.o(new ng.p_2[]{new ng.p_2.a_2("id", ng.r_2.b(IdScalar.Companion.getType())).b(), new ng.p_2.a_2("title", StringScalar.Companion.getType()).b(), new ng.p_2.a_2("posterCloudinaryPath", StringScalar.Companion.getType()).b(), new ng.p_2.a_2("type", StringScalar.Companion.getType()).b()});

  /**
   * Three top-level fields go in one selection, and all three lists above must be assigned first.
   * Only guildTorchesSelection takes an argument, showAll, which is listed without a value.
   */
  public static final List root = fq.s_2.o(new ng.p_2[]{new ng.p_2.a_2("guildTorchesSelection", GuildTorchesSelectionResponseType.Companion.getType()).a(fq.r_2.e(new ng.n_2.a_2("showAll").a())).d(totalsFields).b(), new ng.p_2.a_2("guildUpdates", ng.r_2.a(GuildUpdateType.Companion.getType())).d(guildFields).b(), new ng.p_2.a_2("guildUserWatchLaterTorches", ng.r_2.a(TorchType.Companion.getType())).d(torchFields).b()});

  public final List getRoot() {
    return root;
  }
}
