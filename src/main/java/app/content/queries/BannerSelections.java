package app.content.queries;

import collections.CollectionsKt;
import collections.FilterExpressions;
import collections.Lists;

import app.definitions.BannerMetadataDefinition;
import app.definitions.ElriNexItemsCollectionDefinition;
import app.definitions.CollectionItemSchema;
import app.definitions.DateTimeSchema;
import app.definitions.IntSchema;
import app.definitions.StringSchema;

import graphql.Directive;
import graphql.Field;
import graphql.InlineFragment;
import graphql.Types;
import graphql.Variable;

import java.util.List;

import tuples.Values;

/**
 * GraphQL selection set for a banner, built once at class initialization and shared by every
 * caller.
 */
public final class BannerSelections {
    public static final BannerSelections INSTANCE;
    public static final List itemFields;
    public static final List itemTypeFragments;
    public static final List itemsField;
    public static final List bannerFields;

    static {
        // INSTANCE is assigned before the lists, which do not depend on it.
        BannerSelections bannerSelections = new BannerSelections();
        INSTANCE = bannerSelections;
        // Every scalar takes a locale directive; this list is the selection under bannerMetadata.
        itemFields = CollectionsKt.listOf(
                new Field.Builder("id", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                new Field.Builder("posterCloudinaryId", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                new Field.Builder("logoCloudinaryId", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                new Field.Builder("description", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                new Field.Builder("accessoryText", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                new Field.Builder("bannerHeight", IntSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                new Field.Builder("bgColor", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                new Field.Builder("countdownDate", DateTimeSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build()
        );
        // __typename lets each item be matched to the CollectionItem fragment. Reading
        // CollectionItemSelections.INSTANCE initializes that class first.
        itemTypeFragments = CollectionsKt.listOf(
                new Field.Builder("__typename", Types.nonNull(StringSchema.Companion.getDefinition())).build(),
                new InlineFragment.Builder("CollectionItem", Lists.of("CollectionItem")).selections(CollectionItemSelections.INSTANCE.getFields()).build()
        );
        // items is a non-null list whose elements are selected only through the fragment above.
        itemsField = Lists.of(
                new Field.Builder("items", Types.nonNull(Types.list(CollectionItemSchema.Companion.getDefinition()))).selections(itemTypeFragments).build()
        );
        // itemFields and itemsField must be assigned above this point or they would be unreadable
        // here. bannerMetadata is filtered by allowedProjectSlugs. itemsCollection fetches the
        // first page of at most 30 items (skip 0) and needs both allowedProjectSlugs and
        // allowedContentTypes, joined by AND. The query must declare both variables.
        bannerFields = CollectionsKt.listOf(
                new Field.Builder("id", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                new Field.Builder("bannerMetadata", BannerMetadataDefinition.Companion.getDefinition())
                        .directives(CollectionsKt.listOf(
                                new Directive.Builder("locale").build(),
                                new Directive.Builder("preview").build(),
                                new Directive.Builder("where").value(FilterExpressions.of(Values.of("projectSlug_in", new Variable("allowedProjectSlugs")))).build()
                        ))
                        .selections(itemFields)
                        .build(),
                new Field.Builder("itemsCollection", ElriNexItemsCollectionDefinition.Companion.getDefinition())
                        .directives(CollectionsKt.listOf(
                                new Directive.Builder("limit").value(30).build(),
                                new Directive.Builder("locale").build(),
                                new Directive.Builder("order").build(),
                                new Directive.Builder("preview").build(),
                                new Directive.Builder("skip").value(0).build(),
                                new Directive.Builder("where").value(FilterExpressions.of(Values.of("AND", CollectionsKt.listOf(
                                        FilterExpressions.of(Values.of("projectSlug_in", new Variable("allowedProjectSlugs"))),
                                        FilterExpressions.of(Values.of("contentType_in", new Variable("allowedContentTypes")))
                                )))).build()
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
