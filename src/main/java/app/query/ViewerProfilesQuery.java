package app.query;

import java.util.List;

import collections.ArrayLists;
import collections.Lists;
import app.graphql.types.BooleanScalar;
import app.graphql.types.StringScalar;
import app.graphql.types.ElveRioMutationsType;
import app.graphql.types.ElveRioPayloadType;
import gql.GqlArgument;
import gql.GqlField;
import gql.GqlTypes;
import gql.GqlVariable;

public final class ViewerProfilesQuery {

    public static final ViewerProfilesQuery INSTANCE = new ViewerProfilesQuery();

    /**
     * success is declared non-null; message may be null.
     */
    public static final List MESSAGE_FIELDS = ArrayLists.listOf(new GqlField[]{ new GqlField.Builder("message", StringScalar.Companion.getStringScalar()).build(), new GqlField.Builder("success", GqlTypes.notNull(BooleanScalar.Companion.getBooleanScalar())).build() });
    /**
     * The input variable is passed to update, nested one level down.
     */
    public static final List UPDATE_FIELDS = Lists.listOf(new GqlField.Builder("update", ElveRioPayloadType.Companion.getElveRioPayloadType()).arguments(Lists.listOf(new GqlArgument.Builder("input").value(new GqlVariable("input")).build())).selections(MESSAGE_FIELDS).build());
    /**
     * viewerProfiles takes no arguments; only update under it does. Keep this below the lists it
     * nests.
     */
    public static final List SELECTIONS = Lists.listOf(new GqlField.Builder("viewerProfiles", ElveRioMutationsType.Companion.getElveRioMutationsType()).selections(UPDATE_FIELDS).build());

    public final List getSelections() {
        return SELECTIONS;
    }
}
