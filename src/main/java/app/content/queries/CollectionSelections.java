/*
 * Defines the selection for a collection rail: an id, a title, and one page of items, each
 * expanded through the CollectionItem fragment. Unlike BannerSelections, itemTypeFragments and
 * itemsField are field initializers. The static block that builds collectionFields follows them in
 * the source. Java runs static initializers in textual order, so itemsField is set before
 * collectionFields reads it. The block must stay below those declarations.
 */
package app.content.queries;

import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledArgumentDefinition;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import app.definitions.CollectionItemSchema;
import app.definitions.CollectionRailItemsCollectionSchema;
import app.definitions.StringSchema;


import java.util.List;


public final class CollectionSelections {

    /**
     * Created first, before any list. getFields reads only static state, so the order does not
     * matter for it.
     */
    public static final CollectionSelections INSTANCE = new CollectionSelections();
    public static final List collectionFields;

    /**
     * Item body: a non-null __typename plus the CollectionItem fragment whose fields come from
     * CollectionItemSelections.
     */
    public static final List itemTypeFragments = CollectionsKt.listOf(
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringSchema.Companion.getDefinition())).build(),
            new CompiledFragment.Builder("CollectionItem", CollectionsKt.listOf("CollectionItem")).selections(CollectionItemSelections.INSTANCE.getFields()).build()
    );
    /**
     * A non-null list of CollectionItem whose elements are not marked non-null.
     */
    public static final List itemsField = CollectionsKt.listOf(
            new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(CollectionItemSchema.Companion.getDefinition()))).selections(itemTypeFragments).build()
    );

    static {
        // Same paging and filter as the banner's itemsCollection: limit 30, skip 0, and an AND of
        // project-slug and content-type filters. Here, though, the field is typed by
        // CollectionRailItemsCollectionSchema.
        collectionFields = CollectionsKt.listOf(
                new CompiledField.Builder("id", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("title", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("itemsCollection", CollectionRailItemsCollectionSchema.Companion.getDefinition())
                        .arguments(CollectionsKt.listOf(
                                new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build()).value(30).build(),
                                new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build(),
                                new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("order").build()).build(),
                                new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build()).build(),
                                new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build()).value(0).build(),
                                new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build())
                                        .value(MapsKt.mapOf(TuplesKt.to("AND", CollectionsKt.listOf(
                                                MapsKt.mapOf(TuplesKt.to("projectSlug_in", new CompiledVariable("allowedProjectSlugs"))),
                                                MapsKt.mapOf(TuplesKt.to("contentType_in", new CompiledVariable("allowedContentTypes")))
                                        )))).build()
                        ))
                        .selections(itemsField)
                        .build()
        );
    }

    /**
     * Returns the shared static list on every call.
     */
    public final List getFields() {
        return collectionFields;
    }
}
