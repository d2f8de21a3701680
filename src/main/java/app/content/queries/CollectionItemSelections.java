/*
 * Defines the fields fetched for one collection item. BannerSelections and CollectionSelections
 * reuse it as the body of their CollectionItem fragment. The static block builds ctaFields first
 * because the qrCodeCta field in itemFields nests it as its selection. qrCodeCta is filtered by
 * the allowedContentTypes variable, so the query must supply that variable. getFields returns
 * itemFields.
 */
package app.content.queries;

import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledArgumentDefinition;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import app.definitions.QrCodeCtaHolder;
import app.definitions.StringSchema;


import java.util.List;


public final class CollectionItemSelections {

    /**
     * Other selection classes call INSTANCE.getFields() inside their own static initializers. That
     * access runs this class's static block first, so itemFields is populated by the time they
     * read it.
     */
    public static final CollectionItemSelections INSTANCE;
    /**
     * Seven locale-scoped string fields for the nested qrCodeCta. HomeCtaSelections builds an
     * identical but separate list, so editing one does not change the other.
     */
    public static final List ctaFields;
    /**
     * Item selection: seven scalar strings plus the nested qrCodeCta object.
     */
    public static final List itemFields;

    /**
     * Public, yet every caller shown goes through INSTANCE; a new instance's getFields would
     * return the same static list.
     */
    public CollectionItemSelections() {
    }

    static {
        CollectionItemSelections collectionItemSelections = new CollectionItemSelections();
        INSTANCE = collectionItemSelections;
        // Must be assigned before itemFields below, which passes it to selections(); reversing the
        // two would nest a null selection.
        ctaFields =
                CollectionsKt.listOf(
                        new CompiledField.Builder("id", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                        new CompiledField.Builder("icon", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                        new CompiledField.Builder("title", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                        new CompiledField.Builder("sidePanelBodyText", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                        new CompiledField.Builder("qrCodeUrl", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                        new CompiledField.Builder("userVisibleUrl", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                        new CompiledField.Builder("contentType", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build()
                );
        // qrCodeCta declares locale and preview with no value set here, and a where that restricts
        // contentType to allowedContentTypes.
        itemFields = CollectionsKt.listOf(
                new CompiledField.Builder("id", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("contentType", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("projectSlug", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("watchableId", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("posterCloudinaryId", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("logoCloudinaryId", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("title", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("qrCodeCta", QrCodeCtaHolder.Companion.getCollection())
                        .arguments(CollectionsKt.listOf(
                                new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build(),
                                new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build()).build(),
                                new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build()).value(MapsKt.mapOf(TuplesKt.to("contentType_in", new CompiledVariable("allowedContentTypes")))).build()
                        ))
                        .selections(ctaFields)
                        .build()
        );
    }

    /**
     * Returns the shared static list, not a copy.
     */
    public final List getFields() {
        return itemFields;
    }
}
