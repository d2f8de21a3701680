package app.query;

import java.util.List;
import app.graphql.types.BooleanScalar;
import app.graphql.types.ProjectType;

public final class ProjectPifEnabledSelections {
  public static final ProjectPifEnabledSelections INSTANCE = new ProjectPifEnabledSelections();

  public static final List pifEnabledFields = fq.r_2.e(new ng.p_2.a_2("pifEnabled", BooleanScalar.Companion.getType()).b());

  /**
   * Uses the same project arguments as ProjectNameSelections: slug carries ng.x_2("input"), and
   * externalStreamId has none. Only pifEnabled is selected.
   */
  public static final List root = fq.r_2.e(new ng.p_2.a_2("project", ProjectType.Companion.getType()).a(fq.s_2.o(new ng.n_2[]{new ng.n_2.a_2("externalStreamId").a(), new ng.n_2.a_2("slug").b(new ng.x_2("input")).a()})).d(pifEnabledFields).b());

  public final List getRoot() {
    return root;
  }
}
