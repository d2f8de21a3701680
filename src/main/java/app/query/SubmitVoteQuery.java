/*
 * Describes for Apollo a submitVote field that takes its vote argument from the vote variable and
 * returns a nullable Boolean with no sub-selections.
 */
package app.query;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;

import java.util.List;

import app.graphql.types.BooleanScalar;

public final class SubmitVoteQuery {

    public static final SubmitVoteQuery INSTANCE = new SubmitVoteQuery();

    public static final List<CompiledSelection> DEFINITION = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("submitVote", BooleanScalar.Companion.getBooleanScalar()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("vote").build()).value(new CompiledVariable("vote")).build())).build());

    /**
     * Returns DEFINITION as the root selection list.
     */
    public final List<CompiledSelection> getSelections() {
        return DEFINITION;
    }
}
