/*
 * Describes for Apollo the torchVoteScoreAndConfidence field, bound to the torchId variable. It
 * selects a nullable score and confidence and a list of tiers, each with start, end and type. The
 * lists nest bottom-up, SCORE_FIELDS inside TIERS_FIELDS inside SELECTIONS, in the order that
 * static initialization needs.
 */
package app.query;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;

import java.util.List;

import app.graphql.types.IntScalar;
import app.graphql.types.TorchVoteScoreAndConfidenceType;
import app.graphql.types.TorchVoteScoreTierType;
import app.graphql.types.CreditRoleModel;

public final class TorchVoteScoreQuery {

    public static final TorchVoteScoreQuery INSTANCE = new TorchVoteScoreQuery();

    /**
     * Fields of one tier: integer start and end bounds, and a type field typed by
     * CreditRoleModel.Companion.getType().
     */
    public static final List<CompiledSelection> SCORE_FIELDS = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{ new CompiledField.Builder("start", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("end", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("type", CreditRoleModel.Companion.getType()).build() });
    /**
     * tiers is a nullable list of nullable tier entries.
     */
    public static final List<CompiledSelection> TIERS_FIELDS = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{ new CompiledField.Builder("score", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("confidence", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("tiers", new CompiledListType(TorchVoteScoreTierType.Companion.getType())).selections(SCORE_FIELDS).build() });
    public static final List<CompiledSelection> SELECTIONS = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("torchVoteScoreAndConfidence", TorchVoteScoreAndConfidenceType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("torchId").build()).value(new CompiledVariable("torchId")).build())).selections(TIERS_FIELDS).build());

    public final List<CompiledSelection> getSelections() {
        return SELECTIONS;
    }
}
