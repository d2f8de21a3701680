package app.query;

import java.util.List;

import collections.Lists;
import app.graphql.types.ProjectType;
import app.graphql.types.StringScalar;
import gql.GqlField;
import gql.GqlTypes;

public final class ProjectSlugsQuery {

    public static final ProjectSlugsQuery INSTANCE = new ProjectSlugsQuery();

    public static final List SLUG_FIELDS = Lists.listOf(new GqlField.Builder("slug", StringScalar.Companion.getStringScalar()).build());
    /**
     * Requests only the slug of each project. Since projects takes no arguments here, the request
     * binds no variables.
     */
    public static final List SELECTIONS = Lists.listOf(new GqlField.Builder("projects", GqlTypes.list(ProjectType.Companion.getProjectType())).selections(SLUG_FIELDS).build());

    public final List getSelections() {
        return SELECTIONS;
    }
}
