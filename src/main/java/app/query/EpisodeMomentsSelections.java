/*
 * Builds the selection tree that fetches one episode, looked up by the guid variable, and reads a
 * list of moments with their timing, favorite flag and reaction count. The static block assembles
 * the leaves first and then wraps each level in its parent, so every list is complete before it is
 * nested.
 */
package app.query;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;

import java.util.List;
import app.graphql.types.BooleanScalar;
import app.graphql.types.EpisodeType;
import app.graphql.types.FloatScalar;
import app.graphql.types.IdScalar;
import app.graphql.types.IntScalar;
import app.graphql.types.MomentType;
import app.graphql.types.StringScalar;

public final class EpisodeMomentsSelections {
    public static final EpisodeMomentsSelections INSTANCE;
    public static final List<CompiledSelection> momentFields;
    public static final List<CompiledSelection> momentsFields;
    public static final List<CompiledSelection> root;

    static {
        EpisodeMomentsSelections episodeMomentsSelections = new EpisodeMomentsSelections();
        INSTANCE = episodeMomentsSelections;
        // Leaf fields read on each moment; startTime and endTime use the float scalar, so they can
        // hold fractional values.
        momentFields = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("id", IdScalar.Companion.getIdScalar()).build(), new CompiledField.Builder("title", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("thumbnail", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("startTime", FloatScalar.Companion.getFloatScalar()).build(), new CompiledField.Builder("endTime", FloatScalar.Companion.getFloatScalar()).build(), new CompiledField.Builder("favorite", BooleanScalar.Companion.getBooleanScalar()).build(), new CompiledField.Builder("myReactionCount", IntScalar.Companion.getIntScalar()).build()});
        // The moments field is a list type, so momentFields apply to every element of it.
        momentsFields = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("moments", new CompiledListType(MomentType.Companion.getType())).selections(momentFields).build());
        // Of the three declared arguments, only guid is bound to a variable; id and region carry
        // no value.
        root = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("episode", EpisodeType.Companion.getEpisodeType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("guid").build()).value(new CompiledVariable("guid")).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("id").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("region").build()).build()})).selections(momentsFields).build());
    }

    /**
     * Returns the shared static tree itself, not a copy.
     */
    public final List<CompiledSelection> getRoot() {
        return root;
    }
}
