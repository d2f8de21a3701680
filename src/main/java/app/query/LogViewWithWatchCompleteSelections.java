package app.query;

import java.util.List;
import app.graphql.types.BooleanScalar;
import app.graphql.types.LogViewWithWatchCompleteMutationResultType;

public final class LogViewWithWatchCompleteSelections {
  public static final LogViewWithWatchCompleteSelections INSTANCE = new LogViewWithWatchCompleteSelections();

  public static final List completeFields = fq.r_2.e(new ng.p_2.a_2("watchComplete", BooleanScalar.Companion.getType()).b());

  /**
   * view is a single argument whose value fq.n0_2.k builds from two pairs, torchId and watchTime.
   * Each pair holds the ng.x_2 of the same name.
   */
  public static final List root = fq.r_2.e(new ng.p_2.a_2("logViewWithWatchComplete", LogViewWithWatchCompleteMutationResultType.Companion.getType()).a(fq.r_2.e(new ng.n_2.a_2("view").b(fq.n0_2.k(eq.x_2.a("torchId", new ng.x_2("torchId")), eq.x_2.a("watchTime", new ng.x_2("watchTime")))).a())).d(completeFields).b());

  public final List getRoot() {
    return root;
  }
}
