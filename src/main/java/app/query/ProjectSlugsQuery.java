/*
 * Describes for Apollo a query that fetches only the slug of each entry in the projects list,
 * which is a nullable list of nullable projects.
 */
package app.query;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;

import java.util.List;

import app.graphql.types.ProjectType;
import app.graphql.types.StringScalar;

public final class ProjectSlugsQuery {

    public static final ProjectSlugsQuery INSTANCE = new ProjectSlugsQuery();

    public static final List<CompiledSelection> SLUG_FIELDS = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("slug", StringScalar.Companion.getStringScalar()).build());
    public static final List<CompiledSelection> SELECTIONS = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("projects", new CompiledListType(ProjectType.Companion.getProjectType())).selections(SLUG_FIELDS).build());

    /**
     * Returns the same static root list on every call.
     */
    public final List<CompiledSelection> getSelections() {
        return SELECTIONS;
    }
}
