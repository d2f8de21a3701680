package app.content.queries;

import collections.CollectionsKt;
import collections.FilterExpressions;
import collections.Lists;

import app.definitions.QrCodeCtaHolder;
import app.definitions.StringSchema;

import graphql.Directive;
import graphql.Field;
import graphql.Variable;

import java.util.List;

import tuples.Values;

/**
 * Fields of one collection item; BannerSelections and CollectionSelections reuse them inside their
 * CollectionItem fragments.
 */
public final class CollectionItemSelections {

    public static final CollectionItemSelections INSTANCE;
    public static final List ctaFields;
    public static final List itemFields;

    /**
     * The shared object is INSTANCE; other instances carry no extra state.
     */
    public CollectionItemSelections() {
    }

    static {
        CollectionItemSelections collectionItemSelections = new CollectionItemSelections();
        INSTANCE = collectionItemSelections;
        // The same seven CTA fields as the QR list in HomeCtaSelections, but a separate list, so a
        // change here does not reach that one.
        ctaFields =
                CollectionsKt.listOf(
                        new Field.Builder("id", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                        new Field.Builder("icon", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                        new Field.Builder("title", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                        new Field.Builder("sidePanelBodyText", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                        new Field.Builder("qrCodeUrl", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                        new Field.Builder("userVisibleUrl", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                        new Field.Builder("contentType", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build()
                );
        // qrCodeCta is filtered by allowedContentTypes alone, not by project slug, and its
        // selection is ctaFields, which must be built first.
        itemFields = CollectionsKt.listOf(
                new Field.Builder("id", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                new Field.Builder("contentType", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                new Field.Builder("projectSlug", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                new Field.Builder("watchableId", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                new Field.Builder("posterCloudinaryId", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                new Field.Builder("logoCloudinaryId", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                new Field.Builder("title", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                new Field.Builder("qrCodeCta", QrCodeCtaHolder.Companion.getCollection())
                        .directives(CollectionsKt.listOf(
                                new Directive.Builder("locale").build(),
                                new Directive.Builder("preview").build(),
                                new Directive.Builder("where").value(FilterExpressions.of(Values.of("contentType_in", new Variable("allowedContentTypes")))).build()
                        ))
                        .selections(ctaFields)
                        .build()
        );
    }

    /**
     * Returns the shared static list; editing it would affect every selection that embeds it.
     */
    public final List getFields() {
        return itemFields;
    }
}
