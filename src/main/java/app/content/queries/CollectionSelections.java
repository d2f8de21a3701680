package app.content.queries;

import collections.CollectionsKt;
import collections.FilterExpressions;
import collections.Lists;

import app.definitions.CollectionItemSchema;
import app.definitions.CollectionRailItemsCollectionSchema;
import app.definitions.StringSchema;

import graphql.Directive;
import graphql.Field;
import graphql.InlineFragment;
import graphql.Types;
import graphql.Variable;

import java.util.List;

import tuples.Values;

/**
 * GraphQL selection set for a collection rail: id, title and its items.
 */
public final class CollectionSelections {

    /**
     * Field initializers and the static block run top to bottom, so itemTypeFragments and
     * itemsField exist before collectionFields reads them.
     */
    public static final CollectionSelections INSTANCE = new CollectionSelections();
    public static final List collectionFields;

    /**
     * __typename plus the CollectionItem fragment; referencing CollectionItemSelections
     * initializes that class first.
     */
    public static final List itemTypeFragments = CollectionsKt.listOf(
            new Field.Builder("__typename", Types.nonNull(StringSchema.Companion.getDefinition())).build(),
            new InlineFragment.Builder("CollectionItem", Lists.of("CollectionItem")).selections(CollectionItemSelections.INSTANCE.getFields()).build()
    );
    public static final List itemsField = Lists.of(
            new Field.Builder("items", Types.nonNull(Types.list(CollectionItemSchema.Companion.getDefinition()))).selections(itemTypeFragments).build()
    );

    static {
        // itemsCollection fetches the first page of at most 30 items (skip 0) and filters on
        // allowedProjectSlugs AND allowedContentTypes, so the query must declare both variables.
        collectionFields = CollectionsKt.listOf(
                new Field.Builder("id", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                new Field.Builder("title", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
                new Field.Builder("itemsCollection", CollectionRailItemsCollectionSchema.Companion.getDefinition())
                        .directives(CollectionsKt.listOf(
                                new Directive.Builder("limit").value(30).build(),
                                new Directive.Builder("locale").build(),
                                new Directive.Builder("order").build(),
                                new Directive.Builder("preview").build(),
                                new Directive.Builder("skip").value(0).build(),
                                new Directive.Builder("where")
                                        .value(FilterExpressions.of(Values.of("AND", CollectionsKt.listOf(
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
        return collectionFields;
    }
}
