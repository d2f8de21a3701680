/*
 * Defines a GraphQL query that fetches one guild landing screen by id, locale and preview flag,
 * and models its response as a tree of nested value classes. The Apollo runtime writes the four
 * constructor values through serializeVariables, sends document() or id(), and reads the response
 * through adapter() into Data. The data runs from Data through GuildLandingScreenCollection, Item,
 * HeaderData and RailsCollection, then Item1 and one of three rail fragment classes, and ends in
 * EntryPointsCollection or VideosCollection holding Item2 or Item3 rows. Each class hand-writes
 * equals, hashCode and toString over its constructor properties, so two responses with identical
 * content compare equal.
 */
package app.graphql

import app.definitions.QueryHolder
import app.graphql.adapters.GuildLandingCollectionAdapter
import app.graphql.adapters.UserVariablesWriter
import app.graphql2.GuildLandingScreenQuery as GuildLandingScreenQuerySelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter

/**
 * The four constructor values map one-to-one onto the non-null $id, $kycVerified, $locale and
 * $preview variables declared in queryText.
 */
class GuildLandingScreenQuery(
    val id: String,
    val kycVerified: Boolean,
    val locale: String,
    val preview: Boolean,
) : Query<GuildLandingScreenQuery.Data> {
    @JvmField
    var skip:Boolean = false;

    // Adapter that reads the response into Data
    override fun adapter(): Adapter<Data> {
        // The reading logic lives in GuildLandingCollectionAdapter. Apollo's obj() wraps it as an
        // object adapter, so it reads a JSON object into Data.
        return GuildLandingCollectionAdapter.obj()
    }

    // Writes the query variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Passes this instance to the writer so it can read the four properties. Their names must
        // match the $-variables in queryText, or the server rejects the operation for missing
        // required variables.
        UserVariablesWriter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Root "data" field with its selections
    override fun rootField(): CompiledField {
        // The selection tree comes from the query in the separate selections class imported under
        // an alias. It and queryText must describe the same fields, or the parsed fields and the
        // sent fields drift apart.
        return CompiledField.Builder(
            "data",
            QueryHolder.collection
        ).selections(GuildLandingScreenQuerySelections.INSTANCE.query)
        .build()
    }


    // Operation id
    override fun id(): String {
        // Returns one fixed string for every instance. The variables travel separately through
        // serializeVariables, so no constructor value changes it.
        return "dbb8d862796930aa016531306f90667a60decf1d0afeeb166c1552490ce35db5"
    }

    /**
     * Equality covers only the four variables. Two queries built with the same id, kycVerified,
     * locale and preview are equal whatever skip holds.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GuildLandingScreenQuery) return false
        if (this.id != other.id) return false
        if (this.kycVerified != other.kycVerified) return false
        if (this.locale != other.locale) return false
        return this.preview == other.preview
    }

    // Query document
    override fun document(): String {
        return queryText()
    }

    // Operation name
    override fun name(): String {
        return "GuildLandingScreen"
    }

    /**
     * Uses the usual 31-multiplier chain. Boolean.hashCode is 1231 for true and 1237 for false, so
     * with kycVerified true and preview false the result is
     * ((h(id)*31+1231)*31+h(locale))*31+1237, with Int overflow wrapping silently.
     */
    override fun hashCode(): Int {
        var result = this.id.hashCode()
        result = result * 31 + this.kycVerified.hashCode()
        result = result * 31 + this.locale.hashCode()
        return result * 31 + this.preview.hashCode()
    }

    override fun toString(): String {
        return "GuildLandingScreenQuery(id=${this.id}, kycVerified=${this.kycVerified}, locale=${this.locale}, preview=${this.preview})"
    }

    companion object {
        /**
         * Kept in the companion so the text is available without building a query. Because of the
         * OR filter, kycVerified false returns only entry points with requiresKycVerification
         * false, while true returns those with false and those with true. limit: 1 asks for a
         * single landing screen. Each rail in railsCollection is narrowed by one of three inline
         * fragments.
         */
        fun queryText():String {
            return "query GuildLandingScreen(\$id: String!, \$kycVerified: Boolean!, \$locale: String!, \$preview: Boolean!) { guildLandingScreenCollection(where: { id: \$id } , locale: \$locale, preview: \$preview, limit: 1) { items { headerData { title bodyText logoCloudinaryId } railsCollection { items { __typename ... on GuildEntryPointRail { title entryPointsCollection(where: { OR: [{ requiresKycVerification: false } ,{ requiresKycVerification: \$kycVerified } ] } ) { items { id title thumbnailCloudinaryPath } } } ... on FederationRailGuild { id title subtitle } ... on BasicVideoRail { title videosCollection { items { title thumbnailCloudinaryPath sourceUrl } } } } } } } }"
        }
    }

    /**
     * The query sends limit: 1, so items is expected to hold at most one Item. The elements are
     * nullable, so callers must null-check each one.
     */
    class GuildLandingScreenCollection(val items:List<Item?>) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GuildLandingScreenCollection) return false
            return this.items == other.items
        }

        override fun hashCode(): Int {
            return this.items.hashCode()
        }

        override fun toString(): String {
            return "GuildLandingScreenCollection(items=${this.items})"
        }
    }

    /**
     * Rails arrive in server order, and each one is an Item1 whose filled fragment depends on its
     * __typename.
     */
    class RailsCollection(val items:List<Item1?>) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RailsCollection) return false
            return this.items == other.items
        }

        override fun hashCode(): Int {
            return this.items.hashCode()
        }

        override fun toString(): String {
            return "RailsCollection(items=${this.items})"
        }
    }

    /**
     * Both fields are nullable. Kotlin's Any?.hashCode() gives 0 for null, so an Item with both
     * fields null hashes to 0*31+0 = 0.
     */
    class Item(val headerData:HeaderData?,val railsCollection:RailsCollection?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item) return false
            if (this.headerData != other.headerData) return false
            return this.railsCollection == other.railsCollection
        }

        override fun hashCode(): Int {
            var result = this.headerData.hashCode()
            return result * 31 + this.railsCollection.hashCode()
        }

        override fun toString(): String {
            return "Item(headerData=${this.headerData}, railsCollection=${this.railsCollection})"
        }
    }

    /**
     * The response root handed back by adapter(). guildLandingScreenCollection is nullable, so a
     * response with no collection still yields a Data.
     */
    class Data(val guildLandingScreenCollection:GuildLandingScreenCollection?) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            return this.guildLandingScreenCollection == other.guildLandingScreenCollection
        }

        override fun hashCode(): Int {
            return this.guildLandingScreenCollection.hashCode()
        }

        override fun toString(): String {
            return "Data(guildLandingScreenCollection=${this.guildLandingScreenCollection})"
        }
    }

    /**
     * Matches the headerData selection (title, bodyText, logoCloudinaryId). All three are
     * nullable, and an all-null HeaderData hashes to 0.
     */
    class HeaderData(val title:String?,val bodyText:String?,val logoCloudinaryId:String?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HeaderData) return false
            if (this.title != other.title) return false
            if (this.bodyText != other.bodyText) return false
            return this.logoCloudinaryId == other.logoCloudinaryId
        }

        override fun hashCode(): Int {
            var result = this.title.hashCode()
            result = result * 31 + this.bodyText.hashCode()
            return result * 31 + this.logoCloudinaryId.hashCode()
        }

        override fun toString(): String {
            return "HeaderData(title=${this.title}, bodyText=${this.bodyText}, logoCloudinaryId=${this.logoCloudinaryId})"
        }
    }

    /**
     * Filled from the BasicVideoRail fragment. videosCollection holds Item3 rows with title,
     * thumbnail path and sourceUrl.
     */
    class OnBasicVideoRail(val title:String?,val videosCollection:VideosCollection?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnBasicVideoRail) return false
            if (this.title != other.title) return false
            return this.videosCollection == other.videosCollection
        }

        override fun hashCode(): Int {
            var result = this.title.hashCode()
            return result * 31 + this.videosCollection.hashCode()
        }

        override fun toString(): String {
            return "OnBasicVideoRail(title=${this.title}, videosCollection=${this.videosCollection})"
        }
    }

    /**
     * Filled from the GuildEntryPointRail fragment. The entries in entryPointsCollection are
     * already filtered by the KYC condition on the server, so no client-side check is needed here.
     */
    class OnGuildEntryPointRail(val title:String?,val entryPointsCollection:EntryPointsCollection?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnGuildEntryPointRail) return false
            if (this.title != other.title) return false
            return this.entryPointsCollection == other.entryPointsCollection
        }

        override fun hashCode(): Int {
            var result = this.title.hashCode()
            return result * 31 + this.entryPointsCollection.hashCode()
        }

        override fun toString(): String {
            return "OnGuildEntryPointRail(title=${this.title}, entryPointsCollection=${this.entryPointsCollection})"
        }
    }

    /**
     * Filled from the FederationRailGuild fragment. Only id, title and subtitle are selected, with
     * no nested collection.
     */
    class OnFederationRailGuild(val id:String?,val title:String?,val subtitle:String?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnFederationRailGuild) return false
            if (this.id != other.id) return false
            if (this.title != other.title) return false
            return this.subtitle == other.subtitle
        }

        override fun hashCode(): Int {
            var result = this.id.hashCode()
            result = result * 31 + this.title.hashCode()
            return result * 31 + this.subtitle.hashCode()
        }

        override fun toString(): String {
            return "OnFederationRailGuild(id=${this.id}, title=${this.title}, subtitle=${this.subtitle})"
        }
    }

    /**
     * __typename is the only non-null field. Each on-field mirrors one inline fragment in
     * queryText, and a rail whose type matches none of the three has nothing selected beyond its
     * typename.
     */
    class Item1(val __typename:String,val onGuildEntryPointRail:OnGuildEntryPointRail?,val onFederationRailGuild:OnFederationRailGuild?,val onBasicVideoRail:OnBasicVideoRail?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item1) return false
            if (this.__typename != other.__typename) return false
            if (this.onGuildEntryPointRail != other.onGuildEntryPointRail) return false
            if (this.onFederationRailGuild != other.onFederationRailGuild) return false
            return this.onBasicVideoRail == other.onBasicVideoRail
        }

        /**
         * The three fragment fields are usually mostly null, and each contributes 0. With only
         * onBasicVideoRail set, the hash reduces to h(__typename)*29791 + h(onBasicVideoRail),
         * with wrapping arithmetic.
         */
        override fun hashCode(): Int {
            var result = this.__typename.hashCode()
            result = result * 31 + this.onGuildEntryPointRail.hashCode()
            result = result * 31 + this.onFederationRailGuild.hashCode()
            return result * 31 + this.onBasicVideoRail.hashCode()
        }

        override fun toString(): String {
            return "Item1(__typename=${this.__typename}, onGuildEntryPointRail=${this.onGuildEntryPointRail}, onFederationRailGuild=${this.onFederationRailGuild}, onBasicVideoRail=${this.onBasicVideoRail})"
        }
    }

    /**
     * One entry point row. Equality and hash cover id, title and thumbnailCloudinaryPath in that
     * order.
     */
    class Item2(val id:String?,val title:String?,val thumbnailCloudinaryPath:String?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item2) return false
            if (this.id != other.id) return false
            if (this.title != other.title) return false
            return this.thumbnailCloudinaryPath == other.thumbnailCloudinaryPath
        }

        override fun hashCode(): Int {
            var result = this.id.hashCode()
            result = result * 31 + this.title.hashCode()
            return result * 31 + this.thumbnailCloudinaryPath.hashCode()
        }

        override fun toString(): String {
            return "Item2(id=${this.id}, title=${this.title}, thumbnailCloudinaryPath=${this.thumbnailCloudinaryPath})"
        }
    }

    /**
     * One video row from videosCollection. Equality and hash cover title, thumbnailCloudinaryPath
     * and sourceUrl in that order.
     */
    class Item3(val title:String?,val thumbnailCloudinaryPath:String?,val sourceUrl:String?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item3) return false
            if (this.title != other.title) return false
            if (this.thumbnailCloudinaryPath != other.thumbnailCloudinaryPath) return false
            return this.sourceUrl == other.sourceUrl
        }

        override fun hashCode(): Int {
            var result = this.title.hashCode()
            result = result * 31 + this.thumbnailCloudinaryPath.hashCode()
            return result * 31 + this.sourceUrl.hashCode()
        }

        override fun toString(): String {
            return "Item3(title=${this.title}, thumbnailCloudinaryPath=${this.thumbnailCloudinaryPath}, sourceUrl=${this.sourceUrl})"
        }
    }

    /**
     * Wraps the KYC-filtered entry point rows. Equality delegates to List equality, so order and
     * null elements both count.
     */
    class EntryPointsCollection(val items:List<Item2?>) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EntryPointsCollection) return false
            return this.items == other.items
        }

        override fun hashCode(): Int {
            return this.items.hashCode()
        }

        override fun toString(): String {
            return "EntryPointsCollection(items=${this.items})"
        }
    }

    /**
     * Wraps the video rows of a BasicVideoRail. As with the other collections, two instances are
     * equal only when their lists match element by element in the same order.
     */
    class VideosCollection(val items:List<Item3?>) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VideosCollection) return false
            return this.items == other.items
        }

        override fun hashCode(): Int {
            return this.items.hashCode()
        }

        override fun toString(): String {
            return "VideosCollection(items=${this.items})"
        }
    }
}
