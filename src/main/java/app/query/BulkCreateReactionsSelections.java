package app.query;

import java.util.List;
import app.graphql.types.AckType;
import app.graphql.types.BooleanScalar;

public final class BulkCreateReactionsSelections {
  public static final BulkCreateReactionsSelections INSTANCE = new BulkCreateReactionsSelections();

  public static final List ackFields = fq.r_2.e(new ng.p_2.a_2("ack", BooleanScalar.Companion.getType()).b());

  /**
   * Only the ack flag comes back. The single argument is named input and is paired with
   * ng.x_2("input").
   */
  public static final List root = fq.r_2.e(new ng.p_2.a_2("bulkCreateReactions", AckType.Companion.getType()).a(fq.r_2.e(new ng.n_2.a_2("input").b(new ng.x_2("input")).a())).d(ackFields).b());

  public final List getRoot() {
    return root;
  }
}
