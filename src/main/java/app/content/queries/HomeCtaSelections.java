/*
 * Builds the selection for a featured home banner: scalar fields, an accessoryText object read as
 * icon and text, and up to four extra calls to action from extraCtasCollection. Those extra items
 * are polymorphic. Each carries __typename and two fragments, QrCodeCta and FeaturedCtaV2, and an
 * item receives the fields of whichever type it turns out to be. The static block builds bottom up
 * through the locals qrCtaList, featuredList and fragmentList. Each is stored in a public field
 * and also passed to the next builder. iconTextFields sits above the static block, so it is set
 * before bannerFields reads it.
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

import app.definitions.DateTimeSchema;
import app.definitions.FeaturedDatumV2ExtraCtasCollectionHolder;
import app.definitions.FeaturedDatumV2ExtraCtasItemDefinition;
import app.definitions.SocialProofHolder;
import app.definitions.StringSchema;


import java.util.List;


public final class HomeCtaSelections {

    public static final HomeCtaSelections INSTANCE = new HomeCtaSelections();
    /**
     * Root selection returned by getFields.
     */
    public static final List bannerFields;

    /**
     * Body of the QrCodeCta fragment; it is the same list object the fragment uses.
     */
    public static final List ctaFields;
    /**
     * The __typename and both fragments; the same list object serves as the selection of items.
     */
    public static final List ctaFragments;
    /**
     * Body of the FeaturedCtaV2 fragment.
     */
    public static final List featuredFields;
    /**
     * Selection under accessoryText. It is a field initializer that runs before the static block
     * below, so bannerFields can rely on it.
     */
    public static final List iconTextFields = CollectionsKt.listOf(
            new CompiledField.Builder("icon", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
            new CompiledField.Builder("text", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build()
    );
    /**
     * One-element list holding the items field of extraCtasCollection.
     */
    public static final List itemsField;

    static {
        // The same seven fields as CollectionItemSelections.ctaFields, kept as a separate list.
        List qrCtaList = CollectionsKt.listOf(
                new CompiledField.Builder("id", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("icon", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("title", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("sidePanelBodyText", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("qrCodeUrl", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("userVisibleUrl", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("contentType", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build()
        );
        // The local is kept so that the fragment built below nests the very object exposed here.
        ctaFields = qrCtaList;
        // Four locale-scoped fields read for a FeaturedCtaV2 item.
        List featuredList = CollectionsKt.listOf(
                new CompiledField.Builder("icon", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("title", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("contentType", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("watchableId", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build()
        );
        featuredFields = featuredList;
        // By standard GraphQL rules, an item whose type matches neither fragment condition comes
        // back with only __typename.
        List fragmentList = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(StringSchema.Companion.getDefinition())).build(),
                new CompiledFragment.Builder("QrCodeCta", CollectionsKt.listOf("QrCodeCta")).selections(qrCtaList).build(),
                new CompiledFragment.Builder("FeaturedCtaV2", CollectionsKt.listOf("FeaturedCtaV2")).selections(featuredList).build()
        );
        ctaFragments = fragmentList;
        // Elements are typed by the extra-CTA item definition; the list is non-null, but its
        // elements are not marked non-null.
        itemsField = CollectionsKt.listOf(
                new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(FeaturedDatumV2ExtraCtasItemDefinition.Companion.getDefinition()))).selections(fragmentList).build()
        );
        // accessoryText declares where with no value. extraCtasCollection filters only by
        // allowedContentTypes, with no project-slug filter, and its limit 4 and skip 0 cap it at
        // four calls to action.
        bannerFields = CollectionsKt.listOf(
                new CompiledField.Builder("projectSlug", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("videoUrl", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("description", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("logoCloudinaryPath", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("backgroundCloudinaryPath", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("countdownDate", DateTimeSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("accessoryText", SocialProofHolder.Companion.getCollection())
                        .arguments(CollectionsKt.listOf(
                                new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build(),
                                new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build()).build(),
                                new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build()).build()
                        ))
                        .selections(iconTextFields)
                        .build(),
                new CompiledField.Builder("extraCtasCollection", FeaturedDatumV2ExtraCtasCollectionHolder.Companion.getCollection())
                        .arguments(CollectionsKt.listOf(
                                new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build()).value(4).build(),
                                new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build(),
                                new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build()).build(),
                                new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build()).value(0).build(),
                                new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build()).value(MapsKt.mapOf(TuplesKt.to("contentType_in", new CompiledVariable("allowedContentTypes")))).build()
                        ))
                        .selections(itemsField)
                        .build()
        );
    }

    /**
     * Returns the same static list on every call.
     */
    public final List getFields() {
        return bannerFields;
    }
}
