package app.query;

import java.util.List;

import collections.Lists;
import app.graphql.types.IdScalar;
import app.graphql.types.ProfileType;
import gql.GqlArgument;
import gql.GqlField;
import gql.GqlVariable;

public final class UpdateUserProfileMutation {

    public static final UpdateUserProfileMutation INSTANCE = new UpdateUserProfileMutation();

    public static final List ID_FIELDS = Lists.listOf(new GqlField.Builder("id", IdScalar.Companion.getIdScalar()).build());
    /**
     * Sends the input variable as the input argument and reads back only the profile id. Keep this
     * below ID_FIELDS.
     */
    public static final List SELECTIONS = Lists.listOf(new GqlField.Builder("updateUserProfile", ProfileType.Companion.getProfileType()).arguments(Lists.listOf(new GqlArgument.Builder("input").value(new GqlVariable("input")).build())).selections(ID_FIELDS).build());

    public final List getSelections() {
        return SELECTIONS;
    }
}
