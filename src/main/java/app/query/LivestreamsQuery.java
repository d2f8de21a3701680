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
import gql.GqlVariable;
import graphql.fields.LivestreamSummaryFields;

public final class LivestreamsQuery {

    public static final LivestreamsQuery INSTANCE = new LivestreamsQuery();

    /**
     * Requests __typename alongside the Livestream fragment so each result can be matched to that
     * type. The fields come from LivestreamSummaryFields.
     */
    public static final List LIVESTREAM_FIELDS = ArrayLists.listOf(new GqlSelection[]{ new GqlField.Builder("__typename", GqlTypes.notNull(StringScalar.Companion.getStringScalar())).build(), new GqlFragment.Builder("Livestream", Lists.listOf("Livestream")).selections(LivestreamSummaryFields.instance.getFields()).build() });
    /**
     * includeGuildOnly and tags are built with no value attached.
     */
    public static final List LIVESTREAMS_SELECTIONS = Lists.listOf(new GqlField.Builder("livestreams", GqlTypes.list(LivestreamType.companion.getType())).arguments(ArrayLists.listOf(new GqlArgument[]{ new GqlArgument.Builder("includeGuildOnly").build(), new GqlArgument.Builder("tags").build() })).selections(LIVESTREAM_FIELDS).build());
    /**
     * Static fields initialize top to bottom, so each list must stay below the lists it nests. Of
     * the two arguments, only slug is bound to a variable.
     */
    public static final List PROJECT_SELECTIONS = Lists.listOf(new GqlField.Builder("project", ProjectType.Companion.getProjectType()).arguments(ArrayLists.listOf(new GqlArgument[]{ new GqlArgument.Builder("externalStreamId").build(), new GqlArgument.Builder("slug").value(new GqlVariable("slug")).build() })).selections(LIVESTREAMS_SELECTIONS).build());

    public final List getSelections() {
        return PROJECT_SELECTIONS;
    }
}
