package app.query;

import java.util.List;

import collections.Lists;
import app.graphql.types.BooleanScalar;
import gql.GqlArgument;
import gql.GqlField;
import gql.GqlVariable;

public final class SubmitVoteQuery {

    public static final SubmitVoteQuery INSTANCE = new SubmitVoteQuery();

    /**
     * Single Boolean field submitVote. Its vote argument is bound to the operation variable of the
     * same name.
     */
    public static final List DEFINITION = Lists.listOf(new GqlField.Builder("submitVote", BooleanScalar.Companion.getBooleanScalar()).arguments(Lists.listOf(new GqlArgument.Builder("vote").value(new GqlVariable("vote")).build())).build());

    public final List getSelections() {
        return DEFINITION;
    }
}
