/*
 * Describes, as Apollo compiled selections, the fields that a query selects on an IapOffering and
 * its perks. The lists nest from the bottom up: perkFields is the sub-selection of each entry of
 * perksItemsField's items, and perksItemsField is the sub-selection of perksCollection in
 * offeringFields. Java runs static initializers in textual order, so each list must stay below the
 * one it embeds; moving it above would hand null to selections().
 */
package app.content.queries;

import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledArgumentDefinition;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import kotlin.collections.CollectionsKt;

import app.definitions.StringSchema;
import app.definitions.IapDetailsScreenItemDefinition;
import app.definitions.IapOfferingPerksCollectionDefinition;

import java.util.List;

/**
 * Fields of the IAPOfferingFragment on IapOffering: its texts, and its perks as IAPDetailsItemFragment
 * items (the fields of ExtraCtaSelections).
 */
public final class IapOfferingSelections {
    /**
     * INSTANCE is created before the lists. That order is harmless, because the implicit
     * constructor touches none of them and getFields reads offeringFields only when it is called.
     */
    public static final IapOfferingSelections INSTANCE = new IapOfferingSelections();
    /**
     * __typename is selected beside the fragment so that each item names its type, and the
     * fragment's fields apply only when that type is IapDetailsScreenItem. Those fields are the
     * list that ExtraCtaSelections.INSTANCE.getFields() returns, read once when this class
     * initializes.
     */
    public static final List perkFields = CollectionsKt.listOf(new CompiledSelection[]{
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringSchema.Companion.getDefinition())).build(),
            new CompiledFragment.Builder("IapDetailsScreenItem", CollectionsKt.listOf("IapDetailsScreenItem")).selections(ExtraCtaSelections.INSTANCE.getFields()).build()});
    /**
     * The type reads as [IapDetailsScreenItem]!: the list itself is non-null, but its entries are
     * not wrapped non-null, so a parsed list may hold null items.
     */
    public static final List perksItemsField = CollectionsKt.listOf(
            new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(IapDetailsScreenItemDefinition.Companion.getDefinition()))).selections(perkFields).build());
    /**
     * Every field takes a locale argument built from its definition alone. Five are nullable
     * Strings, and perksCollection is the one object field, whose items come from perksItemsField.
     */
    public static final List offeringFields = CollectionsKt.listOf(
            new CompiledField.Builder("revenueCatId", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
            new CompiledField.Builder("title", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
            new CompiledField.Builder("subtitle", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
            new CompiledField.Builder("badgeText", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
            new CompiledField.Builder("buttonText", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
            new CompiledField.Builder("perksCollection", IapOfferingPerksCollectionDefinition.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).selections(perksItemsField).build()
    );

    /**
     * Returns the shared static list itself, not a copy.
     */
    public final List getFields() {
        return offeringFields;
    }
}
