package app.query;

import graphql.fields.VideoFields;
import java.util.List;
import app.graphql.types.StringScalar;
import app.graphql.types.TorchType;

public final class GuildUserNextTorchSelections {
  public static final GuildUserNextTorchSelections INSTANCE = new GuildUserNextTorchSelections();

  /**
   * __typename plus a Torch branch filled from VideoFields.
   */
  public static final List typenameFields = fq.s_2.o(new ng.v_2[]{new ng.p_2.a_2("__typename", ng.r_2.b(StringScalar.Companion.getType())).b(), new ng.q_2.a_2("Torch", fq.r_2.e("Torch")).c(VideoFields.INSTANCE.getFields()).a()});

  /**
   * filterBy is listed without a value. onlyNew and skipKids each carry the ng.x_2 of the same
   * name.
   */
  public static final List root = fq.r_2.e(new ng.p_2.a_2("guildUserNextTorch", TorchType.Companion.getType()).a(fq.s_2.o(new ng.n_2[]{new ng.n_2.a_2("filterBy").a(), new ng.n_2.a_2("onlyNew").b(new ng.x_2("onlyNew")).a(), new ng.n_2.a_2("skipKids").b(new ng.x_2("skipKids")).a()})).d(typenameFields).b());

  public final List getRoot() {
    return root;
  }
}
