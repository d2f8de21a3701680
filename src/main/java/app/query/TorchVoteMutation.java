package app.query;

import java.util.List;

import collections.ArrayLists;
import collections.Lists;
import app.graphql.types.StringScalar;
import app.graphql.types.TorchType;
import gql.GqlArgument;
import gql.GqlField;
import gql.GqlFragment;
import gql.GqlSelection;
import gql.GqlTypes;
import gql.GqlVariable;
import graphql.fields.VideoFields;

public final class TorchVoteMutation {

    public static final TorchVoteMutation INSTANCE = new TorchVoteMutation();

    /**
     * Requests __typename together with the Torch fragment, whose fields come from VideoFields.
     */
    public static final List TORCH_FIELDS = ArrayLists.listOf(new GqlSelection[]{ new GqlField.Builder("__typename", GqlTypes.notNull(StringScalar.Companion.getStringScalar())).build(), new GqlFragment.Builder("Torch", Lists.listOf("Torch")).selections(VideoFields.instance.getFields()).build() });
    /**
     * torchId comes from the variable of the same name. Keep this below TORCH_FIELDS, which it
     * nests.
     */
    public static final List SELECTIONS = Lists.listOf(new GqlField.Builder("torchVoteTorch", TorchType.Companion.getTorchType()).arguments(Lists.listOf(new GqlArgument.Builder("torchId").value(new GqlVariable("torchId")).build())).selections(TORCH_FIELDS).build());

    public final List getSelections() {
        return SELECTIONS;
    }
}
