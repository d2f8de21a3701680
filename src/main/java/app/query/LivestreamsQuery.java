/*
 * Describes a query that looks up one project and lists its livestreams, each read through the
 * shared LivestreamSummaryFields fragment. The project field binds slug to the slug variable and
 * declares externalStreamId with no value, and livestreams declares includeGuildOnly and tags with
 * no values. Selection lists nest bottom-up, LIVESTREAM_FIELDS inside LIVESTREAMS_SELECTIONS
 * inside PROJECT_SELECTIONS, in the declaration order that static initialization requires.
 */
package app.query;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;

import java.util.List;

import app.graphql.types.LivestreamType;
import app.graphql.types.ProjectType;
import app.graphql.types.StringScalar;
import graphql.fields.LivestreamSummaryFields;

public final class LivestreamsQuery {

    public static final LivestreamsQuery INSTANCE = new LivestreamsQuery();

    /**
     * __typename is selected next to the Livestream fragment so each object's concrete type can be
     * matched against the fragment's type condition.
     */
    public static final List<CompiledSelection> LIVESTREAM_FIELDS = CollectionsKt.<CompiledSelection>listOf(new CompiledSelection[]{ new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalar.Companion.getStringScalar())).build(), new CompiledFragment.Builder("Livestream", CollectionsKt.listOf("Livestream")).selections(LivestreamSummaryFields.INSTANCE.getLivestreamSummaryFieldList()).build() });
    public static final List<CompiledSelection> LIVESTREAMS_SELECTIONS = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("livestreams", new CompiledListType(LivestreamType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument[]{ new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("includeGuildOnly").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("tags").build()).build() })).selections(LIVESTREAM_FIELDS).build());
    public static final List<CompiledSelection> PROJECT_SELECTIONS = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("project", ProjectType.Companion.getProjectType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{ new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("externalStreamId").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("slug").build()).value(new CompiledVariable("slug")).build() })).selections(LIVESTREAMS_SELECTIONS).build());

    /**
     * Returns PROJECT_SELECTIONS, the outermost list.
     */
    public final List<CompiledSelection> getSelections() {
        return PROJECT_SELECTIONS;
    }
}
