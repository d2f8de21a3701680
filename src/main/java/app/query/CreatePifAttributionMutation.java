package app.query;

import java.util.List;

import collections.ArrayLists;
import collections.Lists;
import app.graphql.types.BenefactorAttributionRollupType;
import app.graphql.types.BooleanScalar;
import app.graphql.types.CreatePifAttributionType;
import app.graphql.types.StringScalar;
import gql.GqlArgument;
import gql.GqlCondition;
import gql.GqlField;
import gql.GqlVariable;

public final class CreatePifAttributionMutation {

    public static final CreatePifAttributionMutation INSTANCE = new CreatePifAttributionMutation();

    /**
     * Name and place fields of the rollup, all nullable strings.
     */
    public static final List ADDRESS_FIELDS = ArrayLists.listOf(new GqlField[]{ new GqlField.Builder("city", StringScalar.Companion.getStringScalar()).build(), new GqlField.Builder("country", StringScalar.Companion.getStringScalar()).build(), new GqlField.Builder("firstName", StringScalar.Companion.getStringScalar()).build(), new GqlField.Builder("lastName", StringScalar.Companion.getStringScalar()).build(), new GqlField.Builder("state", StringScalar.Companion.getStringScalar()).build() });
    /**
     * showCta is always requested. benefactorAttributionRollup is requested only under the
     * includeBenefactor condition.
     */
    public static final List BENEFACTOR_FIELDS = ArrayLists.listOf(new GqlField[]{ new GqlField.Builder("showCta", BooleanScalar.Companion.getBooleanScalar()).build(), new GqlField.Builder("benefactorAttributionRollup", BenefactorAttributionRollupType.Companion.getBenefactorAttributionRollupType()).condition(Lists.listOf(new GqlCondition("includeBenefactor", false))).selections(ADDRESS_FIELDS).build() });
    /**
     * input is bound to the variable of the same name. Keep this below the lists it nests, because
     * static fields initialize in order.
     */
    public static final List SELECTIONS = Lists.listOf(new GqlField.Builder("createPifAttribution", CreatePifAttributionType.Companion.getCreatePifAttributionType()).arguments(Lists.listOf(new GqlArgument.Builder("input").value(new GqlVariable("input")).build())).selections(BENEFACTOR_FIELDS).build());

    public final List getSelections() {
        return SELECTIONS;
    }
}
