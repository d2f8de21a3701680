package app.query;

import java.util.List;
import app.graphql.types.BooleanScalar;

public final class FinalizeTorchVoteSelections {
  public static final FinalizeTorchVoteSelections INSTANCE = new FinalizeTorchVoteSelections();

  /**
   * The result is a Boolean scalar, so no subselection is attached. torchId is the only argument.
   */
  public static final List root = fq.r_2.e(new ng.p_2.a_2("finalizeTorchVote", BooleanScalar.Companion.getType()).a(fq.r_2.e(new ng.n_2.a_2("torchId").b(new ng.x_2("torchId")).a())).b());

  public final List getRoot() {
    return root;
  }
}
