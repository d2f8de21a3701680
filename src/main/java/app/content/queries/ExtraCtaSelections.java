/*
 * A flat selection of three locale-scoped fields for an extra call to action: the strings icon and
 * text, and the boolean premiumOnly. getFields returns it.
 */
package app.content.queries;

import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledArgumentDefinition;
import com.apollographql.apollo.api.CompiledField;
import kotlin.collections.CollectionsKt;

import app.definitions.BooleanSchema;
import app.definitions.StringSchema;


import java.util.List;

public final class ExtraCtaSelections {
    public static final ExtraCtaSelections INSTANCE = new ExtraCtaSelections();
    /**
     * Built in its initializer with no nested objects, so no other list has to exist first; each
     * field declares locale with no value set here.
     */
    public static final List extraCtaFields = CollectionsKt.listOf(
            new CompiledField.Builder("icon", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
            new CompiledField.Builder("text", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
            new CompiledField.Builder("premiumOnly", BooleanSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build()
    );

    /**
     * Returns the same static list object on every call.
     */
    public final List getFields() {
        return extraCtaFields;
    }
}
