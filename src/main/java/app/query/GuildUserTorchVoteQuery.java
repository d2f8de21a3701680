/*
 * Describes the guildUserTorchVote query for Apollo. The field takes torchId from the torchId
 * variable and returns a nullable vote with alignment, interest, investAmount, unfinishedReason
 * and ageGroups, plus the four flags skipped, watchComplete, watchLater and finalized, all of them
 * nullable. VOTE_FIELDS must stay above SELECTIONS because static fields initialize in order.
 */
package app.query;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;

import java.util.List;

import app.graphql.types.BooleanScalar;
import app.graphql.types.IntScalar;
import app.graphql.types.StringScalar;
import app.graphql.types.TorchVoteType;

public final class GuildUserTorchVoteQuery {

    public static final GuildUserTorchVoteQuery INSTANCE = new GuildUserTorchVoteQuery();

    public static final List<CompiledSelection> VOTE_FIELDS = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{ new CompiledField.Builder("alignment", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("interest", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("investAmount", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("unfinishedReason", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("ageGroups", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("skipped", BooleanScalar.Companion.getBooleanScalar()).build(), new CompiledField.Builder("watchComplete", BooleanScalar.Companion.getBooleanScalar()).build(), new CompiledField.Builder("watchLater", BooleanScalar.Companion.getBooleanScalar()).build(), new CompiledField.Builder("finalized", BooleanScalar.Companion.getBooleanScalar()).build() });
    /**
     * The argument definition named torchId is bound to the variable of the same name, so callers
     * must supply torchId.
     */
    public static final List<CompiledSelection> SELECTIONS = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("guildUserTorchVote", TorchVoteType.Companion.getTorchVoteType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("torchId").build()).value(new CompiledVariable("torchId")).build())).selections(VOTE_FIELDS).build());

    /**
     * Returns the static root list.
     */
    public final List<CompiledSelection> getSelections() {
        return SELECTIONS;
    }
}
