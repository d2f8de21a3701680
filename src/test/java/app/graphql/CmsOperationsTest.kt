/*
 * Round-trips each generated CMS query in two steps. A response body is parsed through the query's
 * adapter into its Data, and selected nested fields are compared. The query's variables are then
 * written into a map and compared with the arguments given to its constructor. The two helpers
 * hold these shared steps, and each test pairs a query with a minimal JSON body shaped like its
 * selection set. Nullable items and collections are unwrapped with !!, so a field missing from the
 * parse fails with a null pointer exception.
 */
package app.graphql

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.json.MapJsonWriter
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

/** Each CMS operation reads a server response into its Data and writes its variables. */
class CmsOperationsTest {

    private fun <D : Query.Data> read(query: Query<D>, json: String): D {
        // rootField builds the query's compiled selections, so a fault there fails the test too;
        // its result is not used.
        query.rootField()
        // Reads the body with the generated adapter and no custom scalar adapters registered.
        return query.adapter().fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(json)), CustomScalarAdapters.Empty)
    }

    /**
     * Writes the variables into an in-memory structure and returns it, a map of variable names to
     * values.
     */
    private fun variables(query: Query<*>): Any? {
        val writer = MapJsonWriter()
        // serializeVariables emits only the fields, so the writer's object is opened before it and
        // closed after it, and root() then returns the finished map.
        writer.beginObject()
        // Passing false for default values writes only what the query holds, not defaults the
        // schema may declare.
        query.serializeVariables(writer, CustomScalarAdapters.Empty, false)
        writer.endObject()
        return writer.root()
    }

    @Test
    fun supportedLocales() {
        val query = SupportedLocalesQuery(preview = true)
        // Items come back in response order.
        val data = read(query, """{"supportedLocalesCollection":{"items":[{"locale":"en"},{"locale":"es"}]}}""")
        assertEquals(listOf("en", "es"), data.supportedLocalesCollection!!.items.map { it!!.locale })
        // preview is this query's only variable.
        assertEquals(mapOf("preview" to true), variables(query))
    }

    @Test
    fun pifDisabledSlugs() {
        val query = PifDisabledSlugsQuery(preview = false)
        // A null element in items stays null in the parsed list, and only the first item is read.
        val data = read(query, """{"pifDisabledSlugsCollection":{"items":[{"slug":"a"},null]}}""")
        assertEquals("a", data.pifDisabledSlugsCollection!!.items[0]!!.slug)
        assertEquals(mapOf("preview" to false), variables(query))
    }

    @Test
    fun pifScreenBlurb() {
        val query = PifScreenBlurbQuery("slug", "en", false)
        val data = read(query, """{"pifScreenBlurbCollection":{"items":[{"text":"Pay it forward"}]}}""")
        assertEquals("Pay it forward", data.pifScreenBlurbCollection!!.items[0]!!.text)
        // The three positional arguments are written as theaterSlug, locale and preview.
        assertEquals(mapOf("theaterSlug" to "slug", "locale" to "en", "preview" to false), variables(query))
    }

    @Test
    fun pauseScreenAds() {
        val query = PauseScreenAdsQuery("slug", "en", "US", true, false)
        // The body nests three collections deep: theater sets hold ad sets, which hold images.
        val data = read(query, """{"pauseScreenAdTheaterSetCollection":{"items":[{"adSetsCollection":{"items":[
            {"imagesCollection":{"items":[{"id":"i1","cloudinaryPath":"p/1"}]}}]}}]}}""")
        val image = data.pauseScreenAdTheaterSetCollection!!.items[0]!!.adSetsCollection!!.items[0]!!
            .imagesCollection!!.items[0]!!
        assertEquals("i1" to "p/1", image.imageId to image.cloudinaryPath)
        // The five arguments are written as slug, locale, region, isGuildMember and preview.
        assertEquals(
            mapOf("slug" to "slug", "locale" to "en", "region" to "US", "isGuildMember" to true, "preview" to false),
            variables(query)
        )
    }

    @Test
    fun allGuildQuestions() {
        val query = AllGuildQuestionsQuery("en", true)
        // Null fields are given explicitly, and the answer links to its next question by id.
        val data = read(query, """{"guildQuestionCollection":{"items":[{"id":"q1","questionText":"Watch?",
            "supplementalTextTitle":null,"supplementalTextBody":null,"questionType":"single","votingProgressText":null,
            "votingProgressValue":0.5,"answersCollection":{"items":[{"id":"a1","text":"Yes","nextQuestion":{"id":"q2"},
            "alignment":null,"interest":null,"investAmount":3,"unfinishedReason":null,"ageGroups":null,"skipped":false,
            "watchLater":true}]}}]}}""")
        val question = data.guildQuestionCollection!!.items[0]!!
        val answer = question.answersCollection!!.items[0]!!
        // The list mixes types: the ids are strings and investAmount is the Int 3.
        assertEquals(listOf("q1", "a1", "q2", 3), listOf(question.id, answer.id, answer.nextQuestion!!.id, answer.investAmount))
        assertEquals(mapOf("locale" to "en", "preview" to true), variables(query))
    }

    @Test
    fun iapScreenData() {
        // Optional.present marks theaterSlug as set, so it is written. An absent Optional would
        // leave the key out of the map.
        val query = IapScreenDataQuery("set", Optional.present("theater"), "en", "US", false)
        // Each polymorphic entry carries __typename so the adapter can tell which fragment to
        // parse it into.
        val data = read(query, """{"iapScreenSetCollection":{"items":[{"screensCollection":{"items":[{
            "metadataCollection":{"items":[{"__typename":"IapScreenMetadata","backgroundCloudinaryPath":"bg","title":"Join"}]},
            "basicOffering":{"__typename":"IapOffering","revenueCatId":"basic","title":"Basic",
              "perksCollection":{"items":[{"__typename":"IapDetailsScreenItem","icon":"star","text":"HD","premiumOnly":false}]}},
            "monthlyOffering":null,"annualOffering":null,"defaultOfferingSelectionId":"basic",
            "detailsScreenItemsCollection":{"items":[]}}]}}]}}""")
        val screen = data.iapScreenSetCollection!!.items[0]!!.screensCollection!!.items[0]!!
        // Fragment fields are reached through the fragment property on each item, here
        // iapMetadataFragment.
        assertEquals("Join", screen.metadataCollection!!.items[0]!!.iapMetadataFragment.title)
        assertEquals("basic", screen.basicOffering!!.iapOfferingFragment.revenueCatId)
        // The perk's text sits two fragments deep: inside the offering fragment, then inside the
        // details item fragment.
        assertEquals("HD", screen.basicOffering!!.iapOfferingFragment.perksCollection!!.items[0]!!.iAPDetailsItemFragment.text)
        assertEquals(
            mapOf("id" to "set", "theaterSlug" to "theater", "locale" to "en", "region" to "US", "preview" to false),
            variables(query)
        )
    }

    @Test
    fun fruxData() {
        val query = FruxDataQuery("frux", "en", false)
        val data = read(query, """{"fruxDataCollection":{"items":[{"header":"Welcome","signInSubtext":"Scan the code"}]}}""")
        val texts = data.fruxDataCollection!!.items[0]!!
        // Both texts of the one item are compared together as a pair.
        assertEquals("Welcome" to "Scan the code", texts.header to texts.signInSubtext)
        assertEquals(mapOf("id" to "frux", "locale" to "en", "preview" to false), variables(query))
    }

    @Test
    fun guildEarlyAccessSet() {
        val query = GuildEarlyAccessSetQuery("set", "project", "en", true)
        val data = read(query, """{"guildEarlyAccessSetCollection":{"items":[{"itemsCollection":{"items":[
            {"projectSlug":"project","isFullscreen":true,"qrCodeUrl":"https://example.test/q"}]}}]}}""")
        val entry = data.guildEarlyAccessSetCollection!!.items[0]!!.itemsCollection!!.items[0]!!
        // The expected list is typed Any? so that the slug string and the Boolean isFullscreen can
        // be compared in one list.
        assertEquals(listOf<Any?>("project", true), listOf(entry.projectSlug, entry.isFullscreen))
        assertEquals(mapOf("id" to "set", "projectSlug" to "project", "locale" to "en", "preview" to true), variables(query))
    }

    @Test
    fun guildLandingScreen() {
        val query = GuildLandingScreenQuery("landing", true, "en", false)
        val data = read(query, """{"guildLandingScreenCollection":{"items":[{"headerData":{"title":"Guild","bodyText":null,
            "logoCloudinaryId":"logo"},"railsCollection":{"items":[{"__typename":"GuildEntryPointRail","title":"Start",
            "entryPointsCollection":{"items":[{"id":"e1","title":"Vote","thumbnailCloudinaryPath":"t"}]}},
            {"__typename":"FederationRailGuild","id":"f1","title":"Federation","subtitle":"Sub"}]}}]}}""")
        // items[0] is cast to GuildLandingScreenQuery.Item, and the cast fails the test if the
        // element has another type.
        val item = data.guildLandingScreenCollection!!.items[0] as GuildLandingScreenQuery.Item
        val rails = item.railsCollection!!.items
        assertEquals("Guild", item.headerData!!.title)
        // Each rail's __typename decides which inline fragment is filled: onGuildEntryPointRail
        // for the first rail and onFederationRailGuild for the second.
        assertEquals("e1", rails[0]!!.onGuildEntryPointRail!!.entryPointsCollection!!.items[0]!!.id)
        assertEquals("Federation", rails[1]!!.onFederationRailGuild!!.title)
        // The Boolean second argument is written as kycVerified.
        assertEquals(mapOf("id" to "landing", "kycVerified" to true, "locale" to "en", "preview" to false), variables(query))
    }

    /**
     * Variables shared by the three screen-set queries below, and each of those tests adds or
     * removes its own keys.
     */
    private val screenVariables = mapOf(
        "locale" to "en", "region" to "US", "allowedProjectSlugs" to listOf("p"), "allowedContentTypes" to listOf("video"),
        "isGuildMember" to false, "preview" to false
    )

    @Test
    fun theaterScreenSet() {
        // The two trailing false values supply isGuildMember and preview, matching the shared map.
        val query = TheaterScreenSetQuery("set", "theater", "en", "US", listOf("p"), listOf("video"), false, false)
        val data = read(query, """{"theaterScreenSetCollection":{"items":[{"theatersCollection":{"items":[{
            "railsCollection":{"items":[{"__typename":"HydraRailTheater","id":"r1","title":"Continue watching"}]},
            "heroMetadataV2Collection":{"items":[]}}]}}]},
            "viewCounterBlurbCollection":{"items":[{"text":"views"}]},"pifScreenBlurbCollection":{"items":[{"text":"pif"}]}}""")
        val theater = data.theaterScreenSetCollection!!.items[0]!!.theatersCollection!!.items[0]!!
        assertEquals("Continue watching", theater.railsCollection!!.items[0]!!.onHydraRailTheater!!.title)
        assertEquals("views" to "pif", data.viewCounterBlurbCollection!!.items[0]!!.text to data.pifScreenBlurbCollection!!.items[0]!!.text)
        // Map plus adds id and theaterSlug to the shared variables, and the comparison ignores key
        // order because maps compare by their entries.
        assertEquals(screenVariables + mapOf("id" to "set", "theaterSlug" to "theater"), variables(query))
    }

    @Test
    fun discoverScreenSet() {
        val query = DiscoverScreenSetQuery("set", "featured", "en", "US", listOf("p"), listOf("video"), false, false)
        val data = read(query, """{"discoverScreenSetCollection":{"items":[{"railsCollection":{"items":[
            {"__typename":"HydraRail","id":"r1","title":"Trending"}]}}]},"featuredSetV2Collection":{"items":[{"itemsCollection":{"items":[]}}]}}""")
        val rail = data.discoverScreenSetCollection!!.items[0]!!.railsCollection!!.items[0]!!
        assertEquals("Trending", rail.onHydraRail!!.title)
        // Size 0: the empty items array parses to an empty list rather than null.
        assertEquals(0, data.featuredSetV2Collection!!.items[0]!!.itemsCollection!!.items.size)
        assertEquals(screenVariables + mapOf("id" to "set", "featuredId" to "featured"), variables(query))
    }

    @Test
    fun telveViaScreenData() {
        // This query takes an episode GUID and no allowed project slugs.
        val query = TelveViaScreenDataQuery("set", "theater", "guid", "en", "US", listOf("video"), false, false)
        val data = read(query, """{"telveViaScreenSetCollection":{"items":[{"screensCollection":{"items":[{"title":"Join",
            "badgeBottom":{"icon":"i","text":"b"},"bulletPointsCollection":{"items":[{"icon":"i","text":"Ad free"}]},
            "ctasCollection":{"items":[{"__typename":"QrCodeCta","id":"c1","qrCodeUrl":"https://example.test/q"}]}}]}}]}}""")
        val screen = data.telveViaScreenSetCollection!!.items[0]!!.screensCollection!!.items[0]!!
        assertEquals("Ad free", screen.bulletPointsCollection!!.items[0]!!.text)
        // The CTA's __typename QrCodeCta fills onQrCodeCta, from which the QR code URL is read.
        assertEquals("https://example.test/q", screen.ctasCollection!!.items[0]!!.onQrCodeCta!!.qrCodeUrl)
        assertEquals(
            screenVariables - "allowedProjectSlugs" + mapOf("id" to "set", "theaterSlug" to "theater", "episodeGuid" to "guid"),
            variables(query)
        )
    }
}
