package app.query;

import java.util.List;

import collections.ArrayLists;
import collections.Lists;
import app.graphql.types.LivestreamType;
import app.graphql.types.ProjectType;
import app.graphql.types.StringScalar;
import gql.GqlArgument;
import gql.GqlField;
import gql.GqlFragment;
import gql.GqlSelection;
import gql.GqlTypes;
import graphql.fields.LivestreamSummaryFields;

public final class ProjectsQuery {

    public static final ProjectsQuery INSTANCE = new ProjectsQuery();

    public static final List LIVESTREAM_FIELDS = ArrayLists.listOf(new GqlSelection[]{ new GqlField.Builder("__typename", GqlTypes.notNull(StringScalar.Companion.getStringScalar())).build(), new GqlFragment.Builder("Livestream", Lists.listOf("Livestream")).selections(LivestreamSummaryFields.instance.getFields()).build() });
    /**
     * This list holds the nested livestreams field, with the same shape as in LivestreamsQuery.
     * Its two arguments carry no value.
     */
    public static final List PROJECTS_SELECTIONS = Lists.listOf(new GqlField.Builder("livestreams", GqlTypes.list(LivestreamType.companion.getType())).arguments(ArrayLists.listOf(new GqlArgument[]{ new GqlArgument.Builder("includeGuildOnly").build(), new GqlArgument.Builder("tags").build() })).selections(LIVESTREAM_FIELDS).build());
    /**
     * projects takes no arguments. It is declared last because it nests the list above.
     */
    public static final List SELECTIONS = Lists.listOf(new GqlField.Builder("projects", GqlTypes.list(ProjectType.Companion.getProjectType())).selections(PROJECTS_SELECTIONS).build());

    public final List getSelections() {
        return SELECTIONS;
    }
}
