package app.query;

import graphql.fields.LivestreamFields;
import java.util.List;
import app.graphql.types.LivestreamType;
import app.graphql.types.StringScalar;

public final class LivestreamSelections {
  public static final LivestreamSelections INSTANCE = new LivestreamSelections();

  public static final List typenameFields = fq.s_2.o(new ng.v_2[]{new ng.p_2.a_2("__typename", ng.r_2.b(StringScalar.Companion.getType())).b(), new ng.q_2.a_2("Livestream", fq.r_2.e("Livestream")).c(LivestreamFields.INSTANCE.getFields()).a()});

  /**
   * The id argument carries ng.x_2("id"). The result is __typename plus a Livestream branch filled
   * from LivestreamFields.
   */
  public static final List root = fq.r_2.e(new ng.p_2.a_2("livestream", LivestreamType.Companion.getType()).a(fq.r_2.e(new ng.n_2.a_2("id").b(new ng.x_2("id")).a())).d(typenameFields).b());

  public final List getRoot() {
    return root;
  }
}
