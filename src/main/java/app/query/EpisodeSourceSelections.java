/*
 * Builds the selection tree that resolves an episode by its guid variable and reads only the url
 * of its source. The static block builds the three lists innermost first: urlFields, then
 * sourceFields wrapping it, then root wrapping that.
 */
package app.query;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;

import java.util.List;
import app.graphql.types.EpisodeSourceType;
import app.graphql.types.EpisodeType;
import app.graphql.types.StringScalar;

public final class EpisodeSourceSelections {
    public static final EpisodeSourceSelections INSTANCE;
    public static final List<CompiledSelection> root;
    public static final List<CompiledSelection> sourceFields;
    public static final List<CompiledSelection> urlFields;

    static {
        EpisodeSourceSelections episodeSourceSelections = new EpisodeSourceSelections();
        INSTANCE = episodeSourceSelections;
        urlFields = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("url", StringScalar.Companion.getStringScalar()).build());
        sourceFields = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("source", EpisodeSourceType.Companion.getEpisodeSourceType()).selections(urlFields).build());
        // Same episode lookup as the other episode trees: guid comes from the variable of that
        // name, while id and region are declared without values.
        root = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("episode", EpisodeType.Companion.getEpisodeType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("guid").build()).value(new CompiledVariable("guid")).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("id").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("region").build()).build()})).selections(sourceFields).build());
    }

    /**
     * Hands every caller the single static root list.
     */
    public final List<CompiledSelection> getRoot() {
        return root;
    }
}
