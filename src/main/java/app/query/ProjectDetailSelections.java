/*
 * Builds a three-root request tree for one project: the project itself, a feed of stories, and
 * view metrics, all keyed by the slug variable. The project and stories roots read their fields
 * through fragments whose lists come from ProjectFields and ProjectVideosFields, while the metrics
 * are read directly. The two later roots are gated by boolean variables, so one tree serves
 * requests with or without them.
 */
package app.query;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;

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

  /**
   * __typename is paired with the Project fragment so the response type can be matched before the
   * fragment's fields are read.
   */
  public static final List<CompiledSelection> projectTypenameFields = CollectionsKt.<CompiledSelection>listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalar.Companion.getStringScalar())).build(), new CompiledFragment.Builder("Project", CollectionsKt.listOf("Project")).selections(ProjectFields.INSTANCE.getProjectFieldList()).build()});

  /**
   * Same pairing for the stories connection, using the ThankYouFeedConnection type condition and
   * the connection field list.
   */
  public static final List<CompiledSelection> feedFields = CollectionsKt.<CompiledSelection>listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalar.Companion.getStringScalar())).build(), new CompiledFragment.Builder("ThankYouFeedConnection", CollectionsKt.listOf("ThankYouFeedConnection")).selections(ProjectVideosFields.INSTANCE.getConnectionFieldList()).build()});

  /**
   * Reads the view metrics: a long count and a float rate.
   */
  public static final List<CompiledSelection> metricFields = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("viewsAtLeastThirtySecondsLong", LongScalar.Companion.getType()).build(), new CompiledField.Builder("viewsPerMinute", FloatScalar.Companion.getFloatScalar()).build()});

  /**
   * stories and projectMetrics each carry a non-inverted CompiledCondition, which acts as an
   * include: stories is kept only when includeStories is true, and projectMetrics only when
   * includeViewMetrics is true. stories hardcodes first 50, sort NEWEST and videosOnly true, and
   * reuses slug as projectSlug; its other arguments carry no value. With includeStories false and
   * includeViewMetrics true, only project and projectMetrics are requested.
   */
  public static final List<CompiledSelection> root = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("project", ProjectType.Companion.getProjectType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("externalStreamId").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("slug").build()).value(new CompiledVariable("slug")).build()})).selections(projectTypenameFields).build(), new CompiledField.Builder("stories", ThankYouFeedConnectionType.Companion.getThankYouFeedConnectionType()).condition(CollectionsKt.listOf(new CompiledCondition("includeStories", false))).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("after").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("before").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("did").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("filter").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("filterMinChars").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("first").build()).value(50).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("last").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("projectSlug").build()).value(new CompiledVariable("slug")).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("rid").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("sort").build()).value("NEWEST").build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("textOnly").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("variation").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("videosOnly").build()).value(Boolean.TRUE).build()})).selections(feedFields).build(), new CompiledField.Builder("projectMetrics", new CompiledListType(ProjectMetricType.Companion.getProjectMetricType())).condition(CollectionsKt.listOf(new CompiledCondition("includeViewMetrics", false))).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("projectSlug").build()).value(new CompiledVariable("slug")).build())).selections(metricFields).build()});

  /**
   * Each call returns the same static list, built once at class load.
   */
  public final List<CompiledSelection> getRoot() {
    return root;
  }
}
