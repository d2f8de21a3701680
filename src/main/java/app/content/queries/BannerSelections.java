/*
 * Builds, once when the class loads, the compiled Apollo selection tree for a banner query and
 * hands back its root through getFields. The root asks for an id, a bannerMetadata object and a
 * page of itemsCollection. The static block works bottom up. itemFields becomes the body of
 * bannerMetadata. itemTypeFragments (a __typename plus a CollectionItem fragment taken from
 * CollectionItemSelections) becomes the body of items. itemsField becomes the body of
 * itemsCollection. Each list must be assigned before the later list that reads it. Both filtered
 * fields read the allowedProjectSlugs variable, and itemsCollection also reads
 * allowedContentTypes.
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

import app.definitions.BannerMetadataDefinition;
import app.definitions.ElriNexItemsCollectionDefinition;
import app.definitions.CollectionItemSchema;
import app.definitions.DateTimeSchema;
import app.definitions.IntSchema;
import app.definitions.StringSchema;


import java.util.List;


public final class BannerSelections {
    /**
     * Shared instance through which callers reach getFields; the class declares no constructor, so
     * the default one creates it.
     */
    public static final BannerSelections INSTANCE;
    /**
     * Selection under bannerMetadata: eight scalar fields, each declaring a locale argument with
     * no value set by this builder.
     */
    public static final List itemFields;
    /**
     * Body of each element of items. It reads CollectionItemSelections.INSTANCE, which initializes
     * that class first, so its field list is already built when it is passed in here.
     */
    public static final List itemTypeFragments;
    /**
     * One-element list holding the items field that itemsCollection selects.
     */
    public static final List itemsField;
    /**
     * Root selection returned by getFields.
     */
    public static final List bannerFields;

    static {
        BannerSelections bannerSelections = new BannerSelections();
        INSTANCE = bannerSelections;
        itemFields = CollectionsKt.listOf(
                new CompiledField.Builder("id", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("posterCloudinaryId", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("logoCloudinaryId", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("description", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("accessoryText", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("bannerHeight", IntSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("bgColor", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("countdownDate", DateTimeSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build()
        );
        // __typename is non-null and selected beside the fragment, so each returned item reports
        // its concrete type; the fragment's fields apply only when that type is CollectionItem.
        itemTypeFragments = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(StringSchema.Companion.getDefinition())).build(),
                new CompiledFragment.Builder("CollectionItem", CollectionsKt.listOf("CollectionItem")).selections(CollectionItemSelections.INSTANCE.getFields()).build()
        );
        // The list itself is wrapped non-null, but its element type is not, so individual entries
        // may be null.
        itemsField = CollectionsKt.listOf(
                new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(CollectionItemSchema.Companion.getDefinition()))).selections(itemTypeFragments).build()
        );
        // itemsCollection fetches one fixed page, limit 30 and skip 0, so at most 30 items come
        // back. Its where ANDs two filters, so an item must have a projectSlug in
        // allowedProjectSlugs and a contentType in allowedContentTypes. bannerMetadata filters on
        // project slug only.
        bannerFields = CollectionsKt.listOf(
                new CompiledField.Builder("id", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("bannerMetadata", BannerMetadataDefinition.Companion.getDefinition())
                        .arguments(CollectionsKt.listOf(
                                new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build(),
                                new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build()).build(),
                                new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build()).value(MapsKt.mapOf(TuplesKt.to("projectSlug_in", new CompiledVariable("allowedProjectSlugs")))).build()
                        ))
                        .selections(itemFields)
                        .build(),
                new CompiledField.Builder("itemsCollection", ElriNexItemsCollectionDefinition.Companion.getDefinition())
                        .arguments(CollectionsKt.listOf(
                                new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build()).value(30).build(),
                                new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build(),
                                new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("order").build()).build(),
                                new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build()).build(),
                                new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build()).value(0).build(),
                                new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build()).value(MapsKt.mapOf(TuplesKt.to("AND", CollectionsKt.listOf(
                                        MapsKt.mapOf(TuplesKt.to("projectSlug_in", new CompiledVariable("allowedProjectSlugs"))),
                                        MapsKt.mapOf(TuplesKt.to("contentType_in", new CompiledVariable("allowedContentTypes")))
                                )))).build()
                        ))
                        .selections(itemsField)
                        .build()
        );
    }

    /**
     * Returns the same static list on every call; it is not a copy.
     */
    public final List getFields() {
        return bannerFields;
    }
}
