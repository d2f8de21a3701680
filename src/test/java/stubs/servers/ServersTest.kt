package stubs.servers

import app.graphql.DiscoverScreenSetQuery
import app.graphql.types.WatchPositionInput
import app.graphql3.EpisodeByGuidQuery
import app.graphql3.UpsertWatchPositionMutation
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** The stand-ins answer the app's requests from the data they hold. */
@RunWith(RobolectricTestRunner::class)
class ServersTest {
    private val http = HttpClient.newHttpClient()

    @Suppress("UNCHECKED_CAST")
    private fun post(url: String, body: Map<String, Any?>, token: String? = null): Pair<Int, Map<String, Any?>> {
        val request = HttpRequest.newBuilder(URI(url)).POST(HttpRequest.BodyPublishers.ofString(PlainJson.write(body)))
            .header("Content-Type", "application/json").apply { if (token != null) header("Authorization", token) }.build()
        val response = http.send(request, HttpResponse.BodyHandlers.ofString())
        return response.statusCode() to PlainJson.parse(response.body()) as Map<String, Any?>
    }

    @Test
    fun deviceCodeSignInIsPendingUntilApprovedThenGivesATokenThatOpensTheDocuments() {
        val auth = SignInServer().start()
        val code = post(auth + "oauth/device/code", mapOf("client_id" to "tv", "scope" to "openid offline_access")).second
        val poll = mapOf("grant_type" to SignInServer.DEVICE_CODE_GRANT, "device_code" to code["device_code"], "client_id" to "tv")
        assertEquals(403 to mapOf("error" to "authorization_pending"), post(auth + "oauth/token", poll))
        val wrong = mapOf("user_code" to code["user_code"], "username" to "viewer@example.com", "password" to "x")
        assertEquals(403, post(code["verification_uri"] as String, wrong).first)
        assertEquals(200, post(code["verification_uri"] as String, wrong + ("password" to "harbor-lights")).first)
        val (status, token) = post(auth + "oauth/token", poll)
        assertEquals(200, status)
        val documents = http.send(HttpRequest.newBuilder(URI(auth + "documents/to-accept"))
            .header("Authorization", token["access_token"] as String).build(), HttpResponse.BodyHandlers.ofString())
        assertEquals(listOf("terms-3", "privacy-2"), (PlainJson.parse(documents.body()) as List<Map<*, *>>).map { it["id"] })
        assertEquals(403, post(auth + "oauth/token", poll).first)
    }

    @Test
    fun discoverScreenSetKeepsTheRailsAndItemsItsFiltersAllow() = runBlocking {
        val cms = ApolloClient.Builder().serverUrl(CmsServer().start()).build()
        val data = cms.query(DiscoverScreenSetQuery("discover", "featured", "en-US", "US", listOf("harbor-lights"), listOf("project", "episode"), false, false))
            .execute().dataAssertNoErrors
        val rails = data.discoverScreenSetCollection!!.items.single()!!.railsCollection!!.items.map { it!! }
        assertEquals(listOf("ElriNex", "CollectionRail"), rails.map { it.__typename })
        val banner = rails[0].onElriNex!!.elriNexFragment
        assertEquals("banner-harbor", banner.bannerMetadata?.id)
        assertEquals(listOf("item-harbor"), banner.itemsCollection!!.items.map { it!!.collectionItem.id })
        val featured = data.featuredSetV2Collection!!.items.single()!!.itemsCollection!!.items.map { it!!.featuredDatumV2Fragment }
        assertEquals(listOf("harbor-lights"), featured.map { it.projectSlug })
        assertEquals("Watch trailer", featured[0].extraCtasCollection!!.items.single()!!.onFeaturedCtaV2?.title)
    }

    @Test
    fun upsertedWatchPositionIsWhatTheEpisodeQueryThenReads() = runBlocking {
        val api = ApolloClient.Builder().serverUrl(ApiServer().start()).build()
        val query = EpisodeByGuidQuery(Optional.present("ep-hl-102"), includeVmapUrl = false, includePrerelease = false)
        val before = api.query(query).execute().dataAssertNoErrors.episode!!.episodeFragment
        assertNull(before.watchPosition)
        assertEquals("ep-hl-201", before.upNext?.guid)
        api.mutation(UpsertWatchPositionMutation(WatchPositionInput("ep-hl-102", 300))).execute().dataAssertNoErrors
        assertEquals(300, api.query(query).execute().dataAssertNoErrors.episode!!.episodeFragment.watchPosition?.position)
    }
}
