/*
 * Describes one GraphQL query for a theater screen set: its variables, the document text sent to
 * the server, and Kotlin types that mirror the response shape. The constructor properties are the
 * document's eight variables. serializeVariables hands them to TheaterVariablesWriter, and
 * adapter() supplies ScreenBlurbCollectionsAdapter to map the response JSON into Data. Data holds
 * three independent top-level collections: the screen set with its nested theater, rails and hero,
 * plus two text blurbs looked up by theaterSlug.
 */
package app.graphql

import app.definitions.QueryHolder
import app.elrinex.ElriNexFragment
import app.elrinex.CollectionRailFragment
import app.elrinex.FeaturedDatumV2Fragment
import app.graphql.adapters.ScreenBlurbCollectionsAdapter
import app.graphql.adapters.TheaterVariablesWriter
import app.graphql2.HomeRailsQuery
import ng.Adapter
import com.apollographql.apollo.api.CompiledField
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import rg.JsonWriter

/**
 * Each constructor property matches a non-null variable in the document, so none can be left out.
 * allowedProjectSlugs and allowedContentTypes appear only inside the fragments, where they filter
 * rail items, banner metadata and CTAs rather than the top-level collections.
 */
data class TheaterScreenSetQuery(
    val id: String,
    val theaterSlug: String,
    val locale: String,
    val region: String,
    val allowedProjectSlugs: List<String>,
    val allowedContentTypes: List<String>,
    val isGuildMember: Boolean,
    val preview: Boolean
) : Query<TheaterScreenSetQuery.Data> {
    /** This is a generated operation.  */
    override fun id(): String = "a76a5369fb118df943ec551e9c59e63177da7cffa2bdc0b24167d10addb7f84b"

    /** The query document  */
    override fun document(): String = Companion.document

    /** The operation name  */
    override fun name(): String = "TheaterScreenSet"

    /**
     * Declared in the class body rather than the constructor, so the generated equals, hashCode,
     * toString and copy ignore it. Two queries that differ only here compare equal, and copy()
     * returns a query with it reset to false.
     */
    var skipCache: Boolean = false


    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        // Writing is fully delegated, passing this query so the writer can read the property
        // values; withDefaults is forwarded unchanged.
        TheaterVariablesWriter.writeVariables(writer, this, customScalarAdapters, withDefaults)
    }

    /** An adapter knowing how to map from json to this [Data]  */
    override fun adapter(): Adapter<Data> = ScreenBlurbCollectionsAdapter.obj()

    /**
     * Builds the root compiled field named "data", typed by QueryHolder.collection, and takes its
     * selection set from HomeRailsQuery.INSTANCE.query instead of a selection list declared here.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryHolder.collection)
        .selections(HomeRailsQuery.INSTANCE.query)
        .build()

    /**
     * A Query's data (describing what informations have been fetched)
     */
    data class Data(
        val theaterScreenSetCollection: TheaterScreenSetCollection?,
        val viewCounterBlurbCollection: ViewCounterBlurbCollection?,
        val pifScreenBlurbCollection: PifScreenBlurbCollection?
    ) : Query.Data

    /**
     * Requested with limit 1 where id equals the id variable, so items holds at most one entry.
     * The elements and every nested collection are nullable, so readers must null-check each
     * level.
     */
    data class TheaterScreenSetCollection(
        val items: List<Item?>
    )

    data class Item(
        val theatersCollection: TheatersCollection?
    )

    /**
     * Filtered by slug equal to theaterSlug OR id "default", with limit 1, so at most one theater
     * comes back. When both exist, the document does not say which one wins.
     */
    data class TheatersCollection(
        val items: List<RailsAndHero?>
    )

    data class RailsAndHero(
        val railsCollection: RailsCollection?,
        val heroMetadataV2Collection: HeroMetadataV2Collection?
    )

    /**
     * Holds up to 50 rails. A rail is kept only if it has no regions or contains the region
     * variable, and has no guildMemberVisibility or one equal to isGuildMember.
     */
    data class RailsCollection(
        val items: List<RailItem?>
    )

    /**
     * Uses the same region and guild filter as the rails but with limit 1, so it holds at most one
     * hero entry.
     */
    data class HeroMetadataV2Collection(
        val items: List<FeaturedItem?>
    )

    /**
     * Looked up by theaterSlug with limit 1, so its result does not depend on the screen set id.
     */
    data class PifScreenBlurbCollection(
        val items: List<AccessoryText?>
    )

    /**
     * A rail can either be
     * **onElriNex**
     * **onCollectionRail**
     * **onHydraRailTheater**
     */
    data class RailItem(
        val __typename: String,
        val onElriNex: OnElriNex?,
        val onCollectionRail: OnCollectionRail?,
        val onHydraRailTheater: OnHydraRailTheater?
    )

    /**
     * The document selects id and title directly here, with no fragment, unlike the other two rail
     * kinds.
     */
    data class OnHydraRailTheater(
        val id: String?,
        val title: String?
    )

    /**
     * The fragment field is non-null because the document spreads FeaturedDatumV2Fragment on every
     * hero item without a type condition. Its extraCtasCollection is capped at 4.
     */
    data class FeaturedItem(
        val __typename: String,
        val featuredDatumV2Fragment : FeaturedDatumV2Fragment
    )
    data class AccessoryText(
        val text: String?
    )

    /**
     * Wraps the fragment spread inside the "... on ElriNex" branch. That fragment caps
     * itemsCollection at 30 and filters it by both allowed lists.
     */
    data class OnElriNex(
        val __typename: String,
        val elriNexFragment: ElriNexFragment
    )

    /**
     * Wraps the spread from the "... on CollectionRail" branch. Its itemsCollection is likewise
     * capped at 30 and filtered by project slug and content type.
     */
    data class OnCollectionRail(
        val __typename: String,
        val collectionRailFragment: CollectionRailFragment
    )

    /**
     * Fetched by theaterSlug with limit 1, alongside the screen set rather than inside it.
     */
    data class ViewCounterBlurbCollection(
        val items: List<BlurbText?>
    )

    data class BlurbText(
        val text: String?
    )

    /**
     * Every dollar sign in the document is escaped so Kotlin does not read $id and the other
     * variables as string templates. Dropping a backslash would interpolate a property or fail to
     * compile.
     */
    companion object {
        /** The query document to send to a server  */
        val document: String =
            "query TheaterScreenSet(\$id: String!, \$theaterSlug: String!, \$locale: String!, \$region: String!, \$allowedProjectSlugs: [String!]!, \$allowedContentTypes: [String!]!, \$isGuildMember: Boolean!, \$preview: Boolean!) { theaterScreenSetCollection(where: { id: \$id } , locale: \$locale, preview: \$preview, limit: 1) { items { theatersCollection(where: { OR: [{ slug: \$theaterSlug } ,{ id: \"default\" } ] } , limit: 1) { items { railsCollection(where: { OR: [{ regions_exists: false } ,{ regions_contains_all: [\$region] } ] AND: [{ OR: [{ guildMemberVisibility_exists: false } ,{ guildMemberVisibility: \$isGuildMember } ] } ] } , limit: 50) { items { __typename ... on ElriNex { __typename ...ElriNexFragment } ... on CollectionRail { __typename ...CollectionRailFragment } ... on HydraRailTheater { id title } } } heroMetadataV2Collection(where: { OR: [{ regions_exists: false } ,{ regions_contains_all: [\$region] } ] AND: [{ OR: [{ guildMemberVisibility_exists: false } ,{ guildMemberVisibility: \$isGuildMember } ] } ] } , limit: 1) { items { __typename ...FeaturedDatumV2Fragment } } } } } } viewCounterBlurbCollection(where: { theaterSlug: \$theaterSlug } , locale: \$locale, preview: \$preview, limit: 1) { items { text } } pifScreenBlurbCollection(where: { theaterSlug: \$theaterSlug } , locale: \$locale, preview: \$preview, limit: 1) { items { text } } }  fragment CollectionItem on CollectionItem { id contentType projectSlug watchableId posterCloudinaryId logoCloudinaryId title qrCodeCta(where: { contentType_in: \$allowedContentTypes } ) { id icon title sidePanelBodyText qrCodeUrl userVisibleUrl contentType } }  fragment ElriNexFragment on ElriNex { id bannerMetadata(where: { projectSlug_in: \$allowedProjectSlugs } ) { id posterCloudinaryId logoCloudinaryId description accessoryText bannerHeight bgColor countdownDate } itemsCollection(where: { AND: [{ projectSlug_in: \$allowedProjectSlugs } ,{ contentType_in: \$allowedContentTypes } ] } , limit: 30) { items { __typename ...CollectionItem } } }  fragment CollectionRailFragment on CollectionRail { id title itemsCollection(where: { AND: [{ projectSlug_in: \$allowedProjectSlugs } ,{ contentType_in: \$allowedContentTypes } ] } , limit: 30) { items { __typename ...CollectionItem } } }  fragment FeaturedDatumV2Fragment on FeaturedDatumV2 { projectSlug videoUrl description logoCloudinaryPath backgroundCloudinaryPath countdownDate accessoryText { icon text } extraCtasCollection(limit: 4, where: { contentType_in: \$allowedContentTypes } ) { items { __typename ... on QrCodeCta { id icon title sidePanelBodyText qrCodeUrl userVisibleUrl contentType } ... on FeaturedCtaV2 { icon title contentType watchableId } } } }"
    }
}
