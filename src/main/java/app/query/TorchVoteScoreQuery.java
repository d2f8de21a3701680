package app.query;

import java.util.List;

import collections.ArrayLists;
import collections.Lists;
import app.graphql.types.IntScalar;
import app.graphql.types.TorchVoteScoreAndConfidenceType;
import app.graphql.types.TorchVoteScoreTierType;
import app.graphql.types.CreditRoleModel;
import gql.GqlArgument;
import gql.GqlField;
import gql.GqlTypes;
import gql.GqlVariable;

public final class TorchVoteScoreQuery {

    public static final TorchVoteScoreQuery INSTANCE = new TorchVoteScoreQuery();

    /**
     * Each tier carries start, end and type.
     */
    public static final List SCORE_FIELDS = ArrayLists.listOf(new GqlField[]{ new GqlField.Builder("start", IntScalar.Companion.getIntScalar()).build(), new GqlField.Builder("end", IntScalar.Companion.getIntScalar()).build(), new GqlField.Builder("type", CreditRoleModel.companion.getType()).build() });
    /**
     * This list holds score, confidence and the tiers list, and each tier selects SCORE_FIELDS.
     */
    public static final List TIERS_FIELDS = ArrayLists.listOf(new GqlField[]{ new GqlField.Builder("score", IntScalar.Companion.getIntScalar()).build(), new GqlField.Builder("confidence", IntScalar.Companion.getIntScalar()).build(), new GqlField.Builder("tiers", GqlTypes.list(TorchVoteScoreTierType.companion.getType())).selections(SCORE_FIELDS).build() });
    /**
     * torchId is bound to the variable of the same name. Keep this below the lists it nests,
     * because static fields initialize in order.
     */
    public static final List SELECTIONS = Lists.listOf(new GqlField.Builder("torchVoteScoreAndConfidence", TorchVoteScoreAndConfidenceType.companion.getType()).arguments(Lists.listOf(new GqlArgument.Builder("torchId").value(new GqlVariable("torchId")).build())).selections(TIERS_FIELDS).build());

    public final List getSelections() {
        return SELECTIONS;
    }
}
