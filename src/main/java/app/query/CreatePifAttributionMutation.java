/*
 * Describes, as Apollo compiled selections, the response shape of the createPifAttribution
 * mutation. The field takes its input argument from the input variable and selects showCta plus an
 * optional benefactorAttributionRollup with city, country, firstName, lastName and state. The
 * lists are built bottom-up because static fields initialize in declaration order, so each list
 * must exist before the parent that references it.
 */
package app.query;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;

import java.util.List;

import app.graphql.types.BenefactorAttributionRollupType;
import app.graphql.types.BooleanScalar;
import app.graphql.types.CreatePifAttributionType;
import app.graphql.types.StringScalar;

public final class CreatePifAttributionMutation {

    public static final CreatePifAttributionMutation INSTANCE = new CreatePifAttributionMutation();

    public static final List<CompiledSelection> ADDRESS_FIELDS = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{ new CompiledField.Builder("city", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("country", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("firstName", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("lastName", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("state", StringScalar.Companion.getStringScalar()).build() });
    /**
     * benefactorAttributionRollup is gated on the includeBenefactor variable through a
     * CompiledCondition whose inverted flag is false.
     */
    public static final List<CompiledSelection> BENEFACTOR_FIELDS = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{ new CompiledField.Builder("showCta", BooleanScalar.Companion.getBooleanScalar()).build(), new CompiledField.Builder("benefactorAttributionRollup", BenefactorAttributionRollupType.Companion.getBenefactorAttributionRollupType()).condition(CollectionsKt.listOf(new CompiledCondition("includeBenefactor", false))).selections(ADDRESS_FIELDS).build() });
    public static final List<CompiledSelection> SELECTIONS = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("createPifAttribution", CreatePifAttributionType.Companion.getCreatePifAttributionType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("input").build()).value(new CompiledVariable("input")).build())).selections(BENEFACTOR_FIELDS).build());

    /**
     * Returns the same static root list on every call.
     */
    public final List<CompiledSelection> getSelections() {
        return SELECTIONS;
    }
}
