/*
 * Lists, as Apollo compiled selections, the ten fields that a query selects on an
 * IapScreenMetadata: three image paths followed by the screen's texts. It is one flat list with no
 * nested selections, so unlike IapOfferingSelections, nothing depends on the order of its static
 * fields beyond INSTANCE coming first.
 */
package app.content.queries;

import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledArgumentDefinition;
import com.apollographql.apollo.api.CompiledField;
import kotlin.collections.CollectionsKt;

import app.definitions.StringSchema;

import java.util.List;

/**
 * Fields of the IAPMetadataFragment on IapScreenMetadata, each with a locale argument.
 */
public final class IapScreenMetadataSelections {
    /**
     * INSTANCE is built before metadataFields. That order is harmless, because getFields reads the
     * static list only when it is called.
     */
    public static final IapScreenMetadataSelections INSTANCE = new IapScreenMetadataSelections();
    /**
     * Every entry is a nullable String with a locale argument built from its definition alone.
     * None has sub-selections, because scalar fields take none. Adding a field means adding one
     * more builder to this list.
     */
    public static final List metadataFields = CollectionsKt.listOf(
            new CompiledField.Builder("backgroundCloudinaryPath", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
            new CompiledField.Builder("logoCloudinaryPath", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
            new CompiledField.Builder("posterWallCloudinaryPath", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
            new CompiledField.Builder("title", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
            new CompiledField.Builder("backButtonText", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
            new CompiledField.Builder("detailTitle", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
            new CompiledField.Builder("detailsButtonText", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
            new CompiledField.Builder("detailBackButtonText", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
            new CompiledField.Builder("detailsScreenColumnHeaderBasic", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
            new CompiledField.Builder("detailsScreenColumnHeaderPremium", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build()
    );

    /**
     * Returns the shared static list itself, not a copy, and returns the same list on every call.
     */
    public final List getFields() {
        return metadataFields;
    }
}
