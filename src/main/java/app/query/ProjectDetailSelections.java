package app.query;

import graphql.fields.ProjectFields;
import graphql.fields.ProjectVideosFields;
import java.util.List;
import app.graphql.types.FloatScalar;
import app.graphql.types.LongScalar;
import app.graphql.types.ProjectMetricType;
import app.graphql.types.ProjectType;
import app.graphql.types.StringScalar;
import app.graphql.types.ThankYouFeedConnectionType;

public final class ProjectDetailSelections {
  public static final ProjectDetailSelections INSTANCE = new ProjectDetailSelections();

  public static final List projectTypenameFields = fq.s_2.o(new ng.v_2[]{new ng.p_2.a_2("__typename", ng.r_2.b(StringScalar.Companion.getType())).b(), new ng.q_2.a_2("Project", fq.r_2.e("Project")).c(ProjectFields.INSTANCE.getFields()).a()});

  /**
   * The ThankYouFeedConnection branch takes ProjectVideosFields' fields, not ProjectFields'.
   */
  public static final List feedFields = fq.s_2.o(new ng.v_2[]{new ng.p_2.a_2("__typename", ng.r_2.b(StringScalar.Companion.getType())).b(), new ng.q_2.a_2("ThankYouFeedConnection", fq.r_2.e("ThankYouFeedConnection")).c(ProjectVideosFields.INSTANCE.getFields()).a()});

  /**
   * viewsAtLeastThirtySecondsLong is a Long, while viewsPerMinute is a Float.
   */
  public static final List metricFields = fq.s_2.o(new ng.p_2[]{new ng.p_2.a_2("viewsAtLeastThirtySecondsLong", LongScalar.Companion.getType()).b(), new ng.p_2.a_2("viewsPerMinute", FloatScalar.Companion.getType()).b()});

  /**
   * Three root fields. slug pairs with ng.x_2("slug") here, not "input" as in the other project
   * selections. stories and projectMetrics each carry an ng.o_2, includeStories or
   * includeViewMetrics, set with false. stories fixes first to 50, sort to NEWEST and videosOnly
   * to true, and leaves its other ten arguments without values.
   */
  public static final List root = fq.s_2.o(new ng.p_2[]{new ng.p_2.a_2("project", ProjectType.Companion.getType()).a(fq.s_2.o(new ng.n_2[]{new ng.n_2.a_2("externalStreamId").a(), new ng.n_2.a_2("slug").b(new ng.x_2("slug")).a()})).d(projectTypenameFields).b(), new ng.p_2.a_2("stories", ThankYouFeedConnectionType.Companion.getType()).c(fq.r_2.e(new ng.o_2("includeStories", false))).a(fq.s_2.o(new ng.n_2[]{new ng.n_2.a_2("after").a(), new ng.n_2.a_2("before").a(), new ng.n_2.a_2("did").a(), new ng.n_2.a_2("filter").a(), new ng.n_2.a_2("filterMinChars").a(), new ng.n_2.a_2("first").b(50).a(), new ng.n_2.a_2("last").a(), new ng.n_2.a_2("projectSlug").b(new ng.x_2("slug")).a(), new ng.n_2.a_2("rid").a(), new ng.n_2.a_2("sort").b("NEWEST").a(), new ng.n_2.a_2("textOnly").a(), new ng.n_2.a_2("variation").a(), new ng.n_2.a_2("videosOnly").b(Boolean.TRUE).a()})).d(feedFields).b(), new ng.p_2.a_2("projectMetrics", ng.r_2.a(ProjectMetricType.Companion.getType())).c(fq.r_2.e(new ng.o_2("includeViewMetrics", false))).a(fq.r_2.e(new ng.n_2.a_2("projectSlug").b(new ng.x_2("slug")).a())).d(metricFields).b()});

  public final List getRoot() {
    return root;
  }
}
