package app.mapper2

import app.experiments.FeatureFlags
import app.graphql.DiscoverScreenSetQuery
import app.graphql.GuildLandingScreenQuery
import app.graphql.IapScreenDataQuery
import app.graphql.TelveViaScreenDataQuery
import app.model.Category
import app.model.CollectionRail
import app.model.ElriNex
import app.model.FederationRail
import app.model.GuildEntryPointRail
import app.model.HydraRail
import app.model.IAPDetailsItem
import app.model.QRCodeCTA
import app.model.StringWithIcon
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import config.AppConfig
import config.DefaultAppConfig
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Each CMS mapper turns an operation's Data, as read from a server response, into its model. */
@RunWith(RobolectricTestRunner::class)
// Its own Koin, without the app's start
@Config(application = android.app.Application::class)
class CmsMappersTest {
    /**
     * Parses the JSON as the operation's Data object itself, with no "data" envelope, so each
     * test's JSON starts at the query's root fields. CustomScalarAdapters.Empty registers no
     * custom scalar adapters.
     */
    private fun <D : Query.Data> read(query: Query<D>, json: String): D =
        query.adapter().fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(json)), CustomScalarAdapters.Empty)

    @Before
    fun start() {
        // Koin is started globally, so stopKoin in the @After step must run before the next test's
        // startKoin, which fails while a Koin is already started.
        startKoin {
            modules(module {
                // The trailing slash here leaves exactly one slash before the transformation
                // segment in the asserted URLs.
                single<AppConfig> { DefaultAppConfig(envCloudinaryUrl = "https://img.test/upload/") }
                // Default variant, both version checks false and no badge data: the mappers run on
                // their plain paths.
                single<FeatureFlags> {
                    object : FeatureFlags {
                        override fun getVariant() = "default"
                        override fun isAtLeastVersionFive() = false
                        override fun isAtLeastVersionSix() = false
                        override fun getBadgeData(slug: String?) = emptyMap<String, Any>()
                    }
                }
            })
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun discoverRailsComeAfterTheFeaturedCarouselAndCtaItemsWithoutQrCodesAreDropped() {
        // The CMS sends one HydraRail and one CollectionRail holding a project item and a cta
        // item, along with an empty featured set.
        val data = read(DiscoverScreenSetQuery("set", "featured", "en", "US", listOf("p"), listOf("video"), false, false),
            """{"discoverScreenSetCollection":{"items":[{"railsCollection":{"items":[
            {"__typename":"HydraRail","id":"r1","title":"Trending"},
            {"__typename":"CollectionRail","id":"c1","title":"New","itemsCollection":{"items":[
              {"__typename":"CollectionItem","id":"i1","contentType":"project","projectSlug":"p","posterCloudinaryId":"poster"},
              {"__typename":"CollectionItem","id":"i2","contentType":"cta","projectSlug":"p","posterCloudinaryId":"poster"}]}}]}}]},
            "featuredSetV2Collection":{"items":[{"itemsCollection":{"items":[]}}]}}""")
        val rails = data.mapBrowseItems()
        // Three rails come from two CMS rails because the featured carousel takes index 0 even
        // with no items, which shifts the Hydra rail to 1 and the collection to 2.
        assertEquals(3, rails.size)
        // The mapper gives the Hydra rail an empty concreteType.
        assertEquals(HydraRail(id = "r1", title = "Trending", concreteType = ""), rails[1])
        val collection = rails[2] as CollectionRail
        // Only i1 is left, because the cta item i2 has no qrCodeUrl. The kept id is prefixed with
        // its typename and a dash.
        assertEquals(listOf("CollectionItem-i1"), collection.items.map { it.id })
        assertEquals("poster" to "project", collection.items[0].posterCloudinaryId to collection.items[0].contentType)
    }

    @Test
    fun theEndOfAssetScreenKeepsItsTextsAndTurnsItsCtasIntoQrCodes() {
        val data = read(TelveViaScreenDataQuery("set", "theater", "guid", "en", "US", listOf("video"), false, false),
            """{"telveViaScreenSetCollection":{"items":[{"screensCollection":{"items":[{"title":"Join","logoCloudinaryPath":"logo",
            "badgeBottom":{"icon":"i","text":"b"},"bulletPointsCollection":{"items":[{"icon":"i","text":"Ad free"}]},
            "ctasCollection":{"items":[{"__typename":"QrCodeCta","id":"c1","qrCodeUrl":"https://example.test/q"}]}}]}}]}}""")
        // The !! chain takes the first screen of the first set, and the slug passed to toDetail is
        // copied onto each CTA.
        val screen = data.telveViaScreenSetCollection!!.items[0]!!.screensCollection!!.items[0]!!.toDetail("p")
        assertEquals("Join", screen.title)
        // The logo is sized to a width of 114 at the image host.
        assertEquals("https://img.test/upload/f_auto,q_auto,w_114/logo", screen.logoUrl)
        assertEquals(StringWithIcon("i", "b"), screen.badgeBottom)
        assertEquals(listOf(StringWithIcon("i", "Ad free")), screen.bulletPoints)
        val cta = screen.ctas.single() as QRCodeCTA
        // The id prefix is QRCodeCTA, not the JSON typename QrCodeCta, so the prefix comes from
        // the mapper and not the response.
        assertEquals(listOf("QRCodeCTA-c1", "https://example.test/q", "p"), listOf(cta.id, cta.qrCodeUrl, cta.projectSlug))
    }

    @Test
    fun thePaywallTakesItsMetadataOfferingsAndPerks() {
        val data = read(IapScreenDataQuery("set", Optional.present("theater"), "en", "US", false),
            """{"iapScreenSetCollection":{"items":[{"screensCollection":{"items":[{
            "metadataCollection":{"items":[{"__typename":"IapScreenMetadata","backgroundCloudinaryPath":"bg","title":"Join"}]},
            "basicOffering":{"__typename":"IapOffering","revenueCatId":"basic","title":"Basic",
              "perksCollection":{"items":[{"__typename":"IapDetailsScreenItem","icon":"star","text":"HD","premiumOnly":null}]}},
            "monthlyOffering":null,"annualOffering":null,"defaultOfferingSelectionId":"basic",
            "detailsScreenItemsCollection":{"items":[]}}]}}]}}""")
        val screen = data.iapScreenSetCollection!!.items[0]!!.screensCollection!!.items[0]!!.toPage()
        assertEquals("Join", screen.metadata!!.title)
        // The background gets only the format and quality segments, with no size.
        assertEquals("https://img.test/upload/f_auto,q_auto/bg", screen.metadata!!.backgroundUrl)
        assertEquals("basic", screen.basicOffering!!.revenueCatId)
        // A null premiumOnly maps to false.
        assertEquals(listOf(IAPDetailsItem("star", "HD", false)), screen.basicOffering!!.perks)
        assertEquals("basic", screen.defaultOfferingSelectionId)
    }

    @Test
    fun guildLandingRailsAreMappedByKindAndEntryPointsTakeTheirCategoryFromTheirId() {
        // The entry point's id "films" selects Category.Films. The FederationRailGuild typename
        // maps to a FederationRail.
        val data = read(GuildLandingScreenQuery("landing", true, "en", false),
            """{"guildLandingScreenCollection":{"items":[{"headerData":{"title":"Guild","bodyText":null,"logoCloudinaryId":"logo"},
            "railsCollection":{"items":[{"__typename":"GuildEntryPointRail","title":"Start",
            "entryPointsCollection":{"items":[{"id":"films","title":"Vote","thumbnailCloudinaryPath":"t"}]}},
            {"__typename":"FederationRailGuild","id":"f1","title":"Federation","subtitle":"Sub"}]}}]}}""")
        // The cast is needed because the collection's items are typed more widely than the mapped
        // screen item.
        val item = data.guildLandingScreenCollection!!.items[0] as GuildLandingScreenQuery.Item
        // mapNotNull drops null items and any rail for which mapContent returns null.
        val rails = item.railsCollection!!.items.mapNotNull { it?.mapContent() }
        val entry = (rails[0] as GuildEntryPointRail).entryPoints.single()
        // Entry thumbnails are scaled to a width of 560, while the header logo on the last line is
        // sized to a width of 156.
        assertEquals(Category.Films to "https://img.test/upload/f_auto,q_auto,c_scale,w_560/t", entry.category to entry.thumbnailUrl)
        assertEquals(FederationRail("f1", "Federation", "Sub"), rails[1])
        assertEquals("https://img.test/upload/f_auto,q_auto,w_156/logo", item.headerData!!.mapImageInfo().logoUrl)
    }
}
