/*
 * Builds the selection tree for fetching a single episode by its guid variable. The episode's own
 * fields are delegated to the shared list held by EpisodeDetailFields. The static block sets
 * INSTANCE, then the fragment level, then the root that nests it.
 */
package app.query;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;

import graphql.fields.EpisodeDetailFields;
import java.util.List;
import app.graphql.types.EpisodeType;
import app.graphql.types.StringScalar;

public final class EpisodeSelections {
    public static final EpisodeSelections INSTANCE;
    public static final List<CompiledSelection> episodeFields;
    public static final List<CompiledSelection> root;

    static {
        EpisodeSelections episodeSelections = new EpisodeSelections();
        INSTANCE = episodeSelections;
        // __typename is requested as a non-null string beside the fragment. This lets the returned
        // object's type be matched against the fragment's Episode type condition before its fields
        // are read.
        episodeFields = CollectionsKt.<CompiledSelection>listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalar.Companion.getStringScalar())).build(), new CompiledFragment.Builder("Episode", CollectionsKt.listOf("Episode")).selections(EpisodeDetailFields.INSTANCE.getEpisodeFields()).build()});
        root = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("episode", EpisodeType.Companion.getEpisodeType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("guid").build()).value(new CompiledVariable("guid")).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("id").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("region").build()).build()})).selections(episodeFields).build());
    }

    public final List<CompiledSelection> getRoot() {
        return root;
    }
}
