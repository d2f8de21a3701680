package app.query;

import java.util.List;
import app.graphql.types.ProjectType;
import app.graphql.types.StringScalar;

public final class ProjectNameSelections {
  public static final ProjectNameSelections INSTANCE = new ProjectNameSelections();

  public static final List nameFields = fq.r_2.e(new ng.p_2.a_2("name", StringScalar.Companion.getType()).b());

  /**
   * The slug argument is paired with ng.x_2("input"), not with a name matching slug.
   * externalStreamId has no value.
   */
  public static final List root = fq.r_2.e(new ng.p_2.a_2("project", ProjectType.Companion.getType()).a(fq.s_2.o(new ng.n_2[]{new ng.n_2.a_2("externalStreamId").a(), new ng.n_2.a_2("slug").b(new ng.x_2("input")).a()})).d(nameFields).b());

  public final List getRoot() {
    return root;
  }
}
