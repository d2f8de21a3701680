package app.query;

import java.util.List;
import app.graphql.types.ProjectType;
import app.graphql.types.StringScalar;

public final class ProjectPifDeepLinkSelections {
  public static final ProjectPifDeepLinkSelections INSTANCE = new ProjectPifDeepLinkSelections();

  public static final List pifDeepLinkFields = fq.r_2.e(new ng.p_2.a_2("pifDeepLink", StringScalar.Companion.getType()).b());

  /**
   * Uses the same project arguments as ProjectNameSelections: slug carries ng.x_2("input"), and
   * externalStreamId has none. Only pifDeepLink is selected.
   */
  public static final List root = fq.r_2.e(new ng.p_2.a_2("project", ProjectType.Companion.getType()).a(fq.s_2.o(new ng.n_2[]{new ng.n_2.a_2("externalStreamId").a(), new ng.n_2.a_2("slug").b(new ng.x_2("input")).a()})).d(pifDeepLinkFields).b());

  public final List getRoot() {
    return root;
  }
}
