/*
 * Describes for Apollo a nested mutation. viewerProfiles returns an object whose update field
 * takes input from the input variable and yields a nullable payload with a message string and a
 * non-null success flag. The lists are declared child first because static fields initialize in
 * order.
 */
package app.query;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;

import java.util.List;

import app.graphql.types.BooleanScalar;
import app.graphql.types.StringScalar;
import app.graphql.types.ElveRioMutationsType;
import app.graphql.types.ElveRioPayloadType;

public final class ViewerProfilesQuery {

    public static final ViewerProfilesQuery INSTANCE = new ViewerProfilesQuery();

    /**
     * success is the only non-null field in this tree.
     */
    public static final List<CompiledSelection> MESSAGE_FIELDS = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{ new CompiledField.Builder("message", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("success", new CompiledNotNullType(BooleanScalar.Companion.getBooleanScalar())).build() });
    public static final List<CompiledSelection> UPDATE_FIELDS = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("update", ElveRioPayloadType.Companion.getElveRioPayloadType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("input").build()).value(new CompiledVariable("input")).build())).selections(MESSAGE_FIELDS).build());
    public static final List<CompiledSelection> SELECTIONS = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("viewerProfiles", ElveRioMutationsType.Companion.getElveRioMutationsType()).selections(UPDATE_FIELDS).build());

    /**
     * Returns the static root list.
     */
    public final List<CompiledSelection> getSelections() {
        return SELECTIONS;
    }
}
