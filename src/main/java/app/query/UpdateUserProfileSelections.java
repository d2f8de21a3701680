/*
 * Builds, once at class load, the selection tree of the updateUserProfile mutation as Apollo
 * compiled selections, with the id field list nested under it; getSelections returns that same
 * shared list on each call.
 */
package app.query;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;

import java.util.List;

import app.graphql.types.IdScalar;
import app.graphql.types.ProfileType;

public final class UpdateUserProfileSelections {

    public static final UpdateUserProfileSelections INSTANCE = new UpdateUserProfileSelections();

    /**
     * Static fields initialize in declaration order, so SELECTIONS, built from this list, would
     * nest null if it were declared above it.
     */
    public static final List<CompiledSelection> ID_FIELDS = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("id", IdScalar.Companion.getIdScalar()).build());
    /**
     * Sends the input variable as the input argument and reads back only the profile id. Keep this
     * below ID_FIELDS.
     */
    public static final List<CompiledSelection> SELECTIONS = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("updateUserProfile", ProfileType.Companion.getProfileType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("input").build()).value(new CompiledVariable("input")).build())).selections(ID_FIELDS).build());

    public final List<CompiledSelection> getSelections() {
        return SELECTIONS;
    }
}
