/*
 * Describes a query over the projects list that selects each project's livestreams, each read
 * through the LivestreamSummaryFields fragment. The livestreams field declares includeGuildOnly
 * and tags with no values set, and no variable is bound anywhere in this tree. The lists are
 * declared in dependency order, as static initialization requires.
 */
package app.query;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;

import java.util.List;

import app.graphql.types.LivestreamType;
import app.graphql.types.ProjectType;
import app.graphql.types.StringScalar;
import graphql.fields.LivestreamSummaryFields;

public final class ProjectsQuery {

    public static final ProjectsQuery INSTANCE = new ProjectsQuery();

    /**
     * __typename accompanies the Livestream fragment so the fragment's type condition can be
     * matched.
     */
    public static final List<CompiledSelection> LIVESTREAM_FIELDS = CollectionsKt.<CompiledSelection>listOf(new CompiledSelection[]{ new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalar.Companion.getStringScalar())).build(), new CompiledFragment.Builder("Livestream", CollectionsKt.listOf("Livestream")).selections(LivestreamSummaryFields.INSTANCE.getLivestreamSummaryFieldList()).build() });
    /**
     * This list holds the livestreams field that is nested under each project.
     */
    public static final List<CompiledSelection> PROJECTS_SELECTIONS = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("livestreams", new CompiledListType(LivestreamType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument[]{ new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("includeGuildOnly").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("tags").build()).build() })).selections(LIVESTREAM_FIELDS).build());
    public static final List<CompiledSelection> SELECTIONS = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("projects", new CompiledListType(ProjectType.Companion.getProjectType())).selections(PROJECTS_SELECTIONS).build());

    public final List<CompiledSelection> getSelections() {
        return SELECTIONS;
    }
}
