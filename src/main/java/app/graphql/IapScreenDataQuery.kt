/*
 * Describes one Apollo GraphQL query that loads a single IAP screen set and maps the JSON reply
 * onto nested value classes. The runtime calls document(), id() and name() to send the operation,
 * serializeVariables() to write the five constructor arguments as variables, and adapter() to
 * parse the reply into Data. Data holds an IapScreenSetCollection, whose items each hold a
 * ScreensCollection of ScreenItem. Each ScreenItem groups a metadata collection, three offering
 * wrappers and a details collection around shared fragment classes. The query and every reply
 * class compare and hash by value over their constructor fields.
 */
package app.graphql

import app.elrinex.IapDetailsItemFragment
import app.elrinex.IapMetadataFragment
import app.elrinex.IapOfferingFragment
import app.graphql.adapters.IapScreenSetCollectionAdapter
import app.graphql.adapters.TheaterVariablesWriter2
import app.definitions.QueryHolder
import app.graphql2.IapScreenSetQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter

/**
 * theaterSlug is the only Optional argument, matching the only nullable variable ($theaterSlug:
 * String) in the query text. The other four map to required variables and must always be supplied.
 */
class IapScreenDataQuery(
    val id: String,
    val theaterSlug: Optional<String?>,
    val locale: String,
    val region: String,
    val preview: Boolean
) : Query<IapScreenDataQuery.Data> {
    @JvmField
    var optimized: Boolean = false


    /**
     * Delegates to the companion so the query text can be read without building an instance.
     */
    override fun document(): String = IapScreenDataQuery.document()

    override fun name(): String = "IAPScreenData"

    /**
     * A fixed identifier for this operation, returned unchanged for every instance. Apollo can
     * send it in place of the full document when the server knows the operation by id.
     */
    override fun id(): String = "90262796a5e2ec8e84bdc8b5901066e861055c06d1c57cb1bc3bbb34df838b7c"

    /**
     * Builds the root field description named "data" with the collection type from QueryHolder.
     * Its child selections come from IapScreenSetQuery's singleton, so the normalized cache sees
     * the same field tree that the document requests.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryHolder.collection).selections(IapScreenSetQuery.INSTANCE.query).build()

    /**
     * obj() wraps the collection adapter so it reads and writes a whole Data object from the
     * response JSON.
     */
    override fun adapter(): Adapter<Data> = IapScreenSetCollectionAdapter.obj()

    /**
     * withDefaultValues is passed through unchanged, so the writer decides whether to emit
     * variables that keep their default values.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean) {
        // Passes this query instance, so the writer reads the variable values from its properties.
        TheaterVariablesWriter2.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    companion object Document {
        /**
         * ${'$'} yields a literal dollar sign, because a bare $ would start a Kotlin string
         * template. Each of the three collections asks for at most one item with limit: 1. A
         * screen matches when it has no regions field or its regions contain the given region, so
         * with region "US" a screen without regions qualifies. Metadata matches on theaterSlug or
         * on an id containing "default".
         */
        fun document(): String = "query IAPScreenData(${'$'}id: String!, ${'$'}theaterSlug: String, ${'$'}locale: String!, ${'$'}region: String!, ${'$'}preview: Boolean!) { iapScreenSetCollection(where: { id: ${'$'}id } , locale: ${'$'}locale, preview: ${'$'}preview, limit: 1) { items { screensCollection(where: { OR: [{ regions_exists: false } ,{ regions_contains_all: [${'$'}region] } ] } , limit: 1) { items { metadataCollection(where: { OR: [{ theaterSlug: ${'$'}theaterSlug } ,{ id_contains: \"default\" } ] } , limit: 1) { items { __typename ...IAPMetadataFragment } } basicOffering { __typename ...IAPOfferingFragment } monthlyOffering { __typename ...IAPOfferingFragment } annualOffering { __typename ...IAPOfferingFragment } defaultOfferingSelectionId detailsScreenItemsCollection { items { __typename ...IAPDetailsItemFragment } } } } } } }  fragment IAPMetadataFragment on IapScreenMetadata { backgroundCloudinaryPath logoCloudinaryPath posterWallCloudinaryPath title backButtonText detailTitle detailsButtonText detailBackButtonText detailsScreenColumnHeaderBasic detailsScreenColumnHeaderPremium }  fragment IAPDetailsItemFragment on IapDetailsScreenItem { icon text premiumOnly }  fragment IAPOfferingFragment on IapOffering { revenueCatId title subtitle badgeText buttonText perksCollection { items { __typename ...IAPDetailsItemFragment } } }"
    }

    /**
     * Equality covers the five constructor arguments, so two queries with identical variables
     * count as the same operation.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IapScreenDataQuery) return false;if (id != other.id) return false
        if (theaterSlug != other.theaterSlug) return false
        if (locale != other.locale) return false
        if (region != other.region) return false
        if (preview != other.preview) return false
        return true
    }

    /**
     * Combines the fields in the same order as equals with the multiplier 31. Queries that are
     * equal therefore hash alike.
     */
    override fun hashCode(): Int {
        var __result = id.hashCode()
        // Optional is hashed as a whole value, so an absent slug and a present null slug can hash
        // differently.
        __result = 31 * __result + theaterSlug.hashCode()
        __result = 31 * __result + locale.hashCode()
        __result = 31 * __result + region.hashCode()
        __result = 31 * __result + preview.hashCode()
        return __result
    }

    /**
     * Prints only the constructor arguments; optimized is left out.
     */
    override fun toString(): String {
        return "IapScreenDataQuery(id=$id, theaterSlug=$theaterSlug, locale=$locale, region=$region, preview=$preview)"
    }

    /**
     * Root of the parsed reply. The collection is null when the response holds null for
     * iapScreenSetCollection.
     */
    class Data(
        val iapScreenSetCollection: IapScreenSetCollection?
    ) : Query.Data {
        override fun toString(): String {
            return "Data(iapScreenSetCollection=$iapScreenSetCollection)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false;if (iapScreenSetCollection != other.iapScreenSetCollection) return false
            return true
        }

        override fun hashCode(): Int {
            // Kotlin's hashCode on a nullable value returns 0 for null, so a Data with a null
            // collection hashes to 0.
            return iapScreenSetCollection.hashCode()
        }
    }

    /**
     * Mirrors iapScreenSetCollection.items. Entries may be null, and the list holds at most one
     * item when the server applies limit: 1.
     */
    class IapScreenSetCollection(
        val items: List<ScreensItem?>
    ) {
        override fun toString(): String {
            return "IapScreenSetCollection(items=$items)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is IapScreenSetCollection) return false;if (items != other.items) return false
            return true
        }

        override fun hashCode(): Int {
            return items.hashCode()
        }
    }

    /**
     * One entry of the screen set, holding only its screensCollection selection.
     */
    class ScreensItem(
        val screensCollection: ScreensCollection?
    ) {
        override fun toString(): String {
            return "ScreensItem(screensCollection=$screensCollection)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ScreensItem) return false;if (screensCollection != other.screensCollection) return false
            return true
        }

        override fun hashCode(): Int {
            return screensCollection.hashCode()
        }
    }

    /**
     * Screens that passed the region filter. Entries may be null.
     */
    class ScreensCollection(
        val items: List<ScreenItem?>
    ) {
        override fun toString(): String {
            return "ScreensCollection(items=$items)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ScreensCollection) return false;if (items != other.items) return false
            return true
        }

        override fun hashCode(): Int {
            return items.hashCode()
        }
    }

    /**
     * Holds every field selected on one screen. Each nested value may be null, and
     * defaultOfferingSelectionId is kept as the raw string from the reply.
     */
    class ScreenItem(
        val metadataCollection: MetadataCollection?,
        val basicOffering: BasicOffering?,
        val monthlyOffering: MonthlyOffering?,
        val annualOffering: AnnualOffering?,
        val defaultOfferingSelectionId: String?,
        val detailsScreenItemsCollection: DetailsScreenItemsCollection?
    ) {
        override fun toString(): String {
            return "ScreenItem(metadataCollection=$metadataCollection, basicOffering=$basicOffering, monthlyOffering=$monthlyOffering, annualOffering=$annualOffering, defaultOfferingSelectionId=$defaultOfferingSelectionId, detailsScreenItemsCollection=$detailsScreenItemsCollection)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ScreenItem) return false;if (metadataCollection != other.metadataCollection) return false
            if (basicOffering != other.basicOffering) return false
            if (monthlyOffering != other.monthlyOffering) return false
            if (annualOffering != other.annualOffering) return false
            if (defaultOfferingSelectionId != other.defaultOfferingSelectionId) return false
            if (detailsScreenItemsCollection != other.detailsScreenItemsCollection) return false
            return true
        }

        /**
         * Nullable fields add 0 when null. For example, a ScreenItem whose six fields are all null
         * hashes to 0.
         */
        override fun hashCode(): Int {
            var __result = metadataCollection.hashCode()
            __result = 31 * __result + basicOffering.hashCode()
            __result = 31 * __result + monthlyOffering.hashCode()
            __result = 31 * __result + annualOffering.hashCode()
            __result = 31 * __result + defaultOfferingSelectionId.hashCode()
            __result = 31 * __result + detailsScreenItemsCollection.hashCode()
            return __result
        }
    }

    /**
     * Metadata entries selected by the theaterSlug-or-default filter. The raw items list may
     * contain nulls.
     */
    class MetadataCollection(
        val items: List<MetadataFragmentItem?>
    ) {
        /**
         * Builds a new list on each access, dropping nulls and keeping order. For example, [a,
         * null, b] yields [a, b].
         */
        val itemList: List<MetadataFragmentItem>
            get(){
                return items.filterNotNull()
            }


        override fun toString(): String {
            return "MetadataCollection(items=$items)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MetadataCollection) return false;if (items != other.items) return false
            return true
        }

        override fun hashCode(): Int {
            return items.hashCode()
        }
    }

    /**
     * Pairs the reply's __typename with the IAPMetadataFragment fields. Equality needs both to
     * match.
     */
    class MetadataFragmentItem(
        val `__typename`: String,
        val iapMetadataFragment: IapMetadataFragment
    ) {
        override fun toString(): String {
            return "MetadataFragmentItem(__typename=$__typename, iapMetadataFragment=$iapMetadataFragment)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MetadataFragmentItem) return false;if (__typename != other.__typename) return false
            if (iapMetadataFragment != other.iapMetadataFragment) return false
            return true
        }

        override fun hashCode(): Int {
            var __result = `__typename`.hashCode()
            __result = 31 * __result + iapMetadataFragment.hashCode()
            return __result
        }
    }

    /**
     * Wraps the basic tier's IAPOfferingFragment. The type check in equals means a BasicOffering
     * never equals a MonthlyOffering or AnnualOffering, even when their fragments are identical.
     */
    class BasicOffering(
        val `__typename`: String,
        val iapOfferingFragment: IapOfferingFragment
    ) {
        override fun toString(): String {
            return "BasicOffering(__typename=$__typename, iapOfferingFragment=$iapOfferingFragment)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BasicOffering) return false;if (__typename != other.__typename) return false
            if (iapOfferingFragment != other.iapOfferingFragment) return false
            return true
        }

        override fun hashCode(): Int {
            var __result = `__typename`.hashCode()
            __result = 31 * __result + iapOfferingFragment.hashCode()
            return __result
        }
    }

    /**
     * Same shape as BasicOffering but a distinct type, used for monthlyOffering.
     */
    class MonthlyOffering(
        val `__typename`: String,
        val iapOfferingFragment: IapOfferingFragment
    ) {
        override fun toString(): String {
            return "MonthlyOffering(__typename=$__typename, iapOfferingFragment=$iapOfferingFragment)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MonthlyOffering) return false;if (__typename != other.__typename) return false
            if (iapOfferingFragment != other.iapOfferingFragment) return false
            return true
        }

        override fun hashCode(): Int {
            var __result = `__typename`.hashCode()
            __result = 31 * __result + iapOfferingFragment.hashCode()
            return __result
        }
    }

    /**
     * Same shape as BasicOffering but a distinct type, used for annualOffering.
     */
    class AnnualOffering(
        val `__typename`: String,
        val iapOfferingFragment: IapOfferingFragment
    ) {
        override fun toString(): String {
            return "AnnualOffering(__typename=$__typename, iapOfferingFragment=$iapOfferingFragment)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AnnualOffering) return false;if (__typename != other.__typename) return false
            if (iapOfferingFragment != other.iapOfferingFragment) return false
            return true
        }

        override fun hashCode(): Int {
            var __result = `__typename`.hashCode()
            __result = 31 * __result + iapOfferingFragment.hashCode()
            return __result
        }
    }

    /**
     * The detail rows of the screen. Entries may be null.
     */
    class DetailsScreenItemsCollection(
        val items: List<DetailsItem?>
    ) {
        /**
         * Recomputed on every call, like MetadataCollection.itemList. An all-null list yields an
         * empty result.
         */
        val itemList: List<DetailsItem>
            get(){
                return items.filterNotNull()
            }


        override fun toString(): String {
            return "DetailsScreenItemsCollection(items=$items)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DetailsScreenItemsCollection) return false;if (items != other.items) return false
            return true
        }

        override fun hashCode(): Int {
            return items.hashCode()
        }
    }

    /**
     * One detail row carrying the IAPDetailsItemFragment fields. The same fragment also appears
     * inside each offering's perks.
     */
    class DetailsItem(
        val `__typename`: String,
        val iapDetailsItemFragment: IapDetailsItemFragment
    ) {
        override fun toString(): String {
            return "DetailsItem(__typename=$__typename, iapDetailsItemFragment=$iapDetailsItemFragment)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DetailsItem) return false;if (__typename != other.__typename) return false
            if (iapDetailsItemFragment != other.iapDetailsItemFragment) return false
            return true
        }

        /**
         * The hash starts from __typename and folds in the fragment with 31, the same order equals
         * checks them.
         */
        override fun hashCode(): Int {
            var __result = `__typename`.hashCode()
            __result = 31 * __result + iapDetailsItemFragment.hashCode()
            return __result
        }
    }
}
