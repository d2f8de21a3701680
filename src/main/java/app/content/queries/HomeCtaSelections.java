package app.content.queries;

import collections.CollectionsKt;
import collections.FilterExpressions;
import collections.Lists;

import app.definitions.DateTimeSchema;
import app.definitions.FeaturedDatumV2ExtraCtasCollectionHolder;
import app.definitions.FeaturedDatumV2ExtraCtasItemDefinition;
import app.definitions.SocialProofHolder;
import app.definitions.StringSchema;

import graphql.Directive;
import graphql.Field;
import graphql.InlineFragment;
import graphql.Types;
import graphql.Variable;

import java.util.List;

import tuples.Values;

/**
 * GraphQL selection set for the featured home banner and up to four extra CTAs.
 */
public final class HomeCtaSelections {

    public static final HomeCtaSelections INSTANCE = new HomeCtaSelections();
    public static final List bannerFields;

    public static final List ctaFields;
    public static final List ctaFragments;
    public static final List featuredFields;
    /**
     * Set in its field initializer, which runs before the static block that uses it for
     * accessoryText.
     */
    public static final List iconTextFields = CollectionsKt.listOf(
            new Field.Builder("icon", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
            new Field.Builder("text", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build()
    );
    public static final List itemsField;

    static {
        // Kept in locals so the fragment list below can reference them. The static fields end up
        // pointing at these same list objects.
        List qrCtaList = CollectionsKt.listOf(
                new Field.Builder("id", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                new Field.Builder("icon", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                new Field.Builder("title", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                new Field.Builder("sidePanelBodyText", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                new Field.Builder("qrCodeUrl", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                new Field.Builder("userVisibleUrl", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                new Field.Builder("contentType", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build()
        );
        // ctaFields and the QrCodeCta fragment share this one list.
        ctaFields = qrCtaList;
        // The selection used by the FeaturedCtaV2 fragment.
        List featuredList = CollectionsKt.listOf(
                new Field.Builder("icon", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                new Field.Builder("title", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                new Field.Builder("contentType", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                new Field.Builder("watchableId", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build()
        );
        featuredFields = featuredList;
        // __typename decides which fragment applies to each item: QrCodeCta fields or
        // FeaturedCtaV2 fields.
        List fragmentList = CollectionsKt.listOf(
                new Field.Builder("__typename", Types.nonNull(StringSchema.Companion.getDefinition())).build(),
                new InlineFragment.Builder("QrCodeCta", Lists.of("QrCodeCta")).selections(qrCtaList).build(),
                new InlineFragment.Builder("FeaturedCtaV2", Lists.of("FeaturedCtaV2")).selections(featuredList).build()
        );
        ctaFragments = fragmentList;
        // items is a non-null list selected through the two fragments above.
        itemsField = Lists.of(
                new Field.Builder("items", Types.nonNull(Types.list(FeaturedDatumV2ExtraCtasItemDefinition.Companion.getDefinition()))).selections(fragmentList).build()
        );
        // accessoryText takes locale, preview and a where directive with no value.
        // extraCtasCollection fetches at most 4 items from skip 0 and filters on
        // allowedContentTypes only, so the query must declare that variable.
        bannerFields = CollectionsKt.listOf(
                new Field.Builder("projectSlug", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                new Field.Builder("videoUrl", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                new Field.Builder("description", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                new Field.Builder("logoCloudinaryPath", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                new Field.Builder("backgroundCloudinaryPath", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                new Field.Builder("countdownDate", DateTimeSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                new Field.Builder("accessoryText", SocialProofHolder.Companion.getCollection())
                        .directives(CollectionsKt.listOf(
                                new Directive.Builder("locale").build(),
                                new Directive.Builder("preview").build(),
                                new Directive.Builder("where").build()
                        ))
                        .selections(iconTextFields)
                        .build(),
                new Field.Builder("extraCtasCollection", FeaturedDatumV2ExtraCtasCollectionHolder.Companion.getCollection())
                        .directives(CollectionsKt.listOf(
                                new Directive.Builder("limit").value(4).build(),
                                new Directive.Builder("locale").build(),
                                new Directive.Builder("preview").build(),
                                new Directive.Builder("skip").value(0).build(),
                                new Directive.Builder("where").value(FilterExpressions.of(Values.of("contentType_in", new Variable("allowedContentTypes")))).build()
                        ))
                        .selections(itemsField)
                        .build()
        );
    }

    /**
     * Returns the same shared list on every call.
     */
    public final List getFields() {
        return bannerFields;
    }
}
