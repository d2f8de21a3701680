package app.query;

import java.util.List;

import collections.ArrayLists;
import collections.Lists;
import app.graphql.types.BooleanScalar;
import app.graphql.types.IntScalar;
import app.graphql.types.StringScalar;
import app.graphql.types.TorchVoteType;
import gql.GqlArgument;
import gql.GqlField;
import gql.GqlVariable;

public final class GuildUserTorchVoteQuery {

    public static final GuildUserTorchVoteQuery INSTANCE = new GuildUserTorchVoteQuery();

    /**
     * All fields are nullable scalars. ageGroups is a single string, not a list, and investAmount
     * is the only integer.
     */
    public static final List VOTE_FIELDS = ArrayLists.listOf(new GqlField[]{ new GqlField.Builder("alignment", StringScalar.Companion.getStringScalar()).build(), new GqlField.Builder("interest", StringScalar.Companion.getStringScalar()).build(), new GqlField.Builder("investAmount", IntScalar.Companion.getIntScalar()).build(), new GqlField.Builder("unfinishedReason", StringScalar.Companion.getStringScalar()).build(), new GqlField.Builder("ageGroups", StringScalar.Companion.getStringScalar()).build(), new GqlField.Builder("skipped", BooleanScalar.Companion.getBooleanScalar()).build(), new GqlField.Builder("watchComplete", BooleanScalar.Companion.getBooleanScalar()).build(), new GqlField.Builder("watchLater", BooleanScalar.Companion.getBooleanScalar()).build(), new GqlField.Builder("finalized", BooleanScalar.Companion.getBooleanScalar()).build() });
    /**
     * torchId is bound to the variable of the same name. Keep this below VOTE_FIELDS.
     */
    public static final List SELECTIONS = Lists.listOf(new GqlField.Builder("guildUserTorchVote", TorchVoteType.Companion.getTorchVoteType()).arguments(Lists.listOf(new GqlArgument.Builder("torchId").value(new GqlVariable("torchId")).build())).selections(VOTE_FIELDS).build());

    public final List getSelections() {
        return SELECTIONS;
    }
}
