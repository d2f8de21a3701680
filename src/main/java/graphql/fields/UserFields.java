/*
 * Declares the Apollo compiled selection for a user record: messaging consent, location, names,
 * image and identifiers. It is one static list of nullable scalars with no nesting, built once and
 * shared through INSTANCE.
 */
package graphql.fields;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;



import java.util.List;

import app.graphql.types.BooleanScalar;
import app.graphql.types.IdScalar;
import app.graphql.types.StringScalar;

public final class UserFields {

    public static final UserFields INSTANCE = new UserFields();
    /**
     * image is the only field with an argument, fallbackToInitials, which is declared here without
     * a value. id is read with IdScalar, while did and rid are plain strings, and agreeMessaging
     * is the only boolean.
     */
    public static final List<CompiledSelection> userFieldList = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("agreeMessaging", BooleanScalar.Companion.getBooleanScalar()).build(), new CompiledField.Builder("city", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("country", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("did", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("firstName", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("id", IdScalar.Companion.getIdScalar()).build(), new CompiledField.Builder("image", StringScalar.Companion.getStringScalar()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("fallbackToInitials").build()).build())).build(), new CompiledField.Builder("lastName", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("rid", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("state", StringScalar.Companion.getStringScalar()).build()});

    public final List<CompiledSelection> getUserFieldList() {
        return userFieldList;
    }
}
