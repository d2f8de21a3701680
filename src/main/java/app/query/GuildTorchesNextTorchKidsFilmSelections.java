package app.query;

import graphql.fields.VideoFields;
import java.util.List;
import app.graphql.types.StringScalar;
import app.graphql.types.TorchType;

public final class GuildTorchesNextTorchKidsFilmSelections {
  public static final GuildTorchesNextTorchKidsFilmSelections INSTANCE = new GuildTorchesNextTorchKidsFilmSelections();

  public static final List torchFields = fq.s_2.o(new ng.v_2[]{new ng.p_2.a_2("__typename", ng.r_2.b(StringScalar.Companion.getType())).b(), new ng.q_2.a_2("Torch", fq.r_2.e("Torch")).c(VideoFields.INSTANCE.getFields()).a()});

  /**
   * Takes no arguments. It has the same Torch branch as the other next-torch selections and
   * differs only in its root field name, guildTorchesSelectionNextTorchKidsFilm.
   */
  public static final List root = fq.r_2.e(new ng.p_2.a_2("guildTorchesSelectionNextTorchKidsFilm", TorchType.Companion.getType()).d(torchFields).b());

  public final List getRoot() {
    return root;
  }
}
