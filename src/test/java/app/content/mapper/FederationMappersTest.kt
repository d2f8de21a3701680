/*
 * Checks the mappers that turn generated GraphQL models into app models, feeding them inputs built
 * in two ways. One input is a fragment constructed by hand, and the other is a query's Data parsed
 * from a JSON string through the operation's own adapter. Each test compares selected fields of
 * the mapped model, covering how null inputs come out and how generated enums become the app's
 * types.
 */
package app.content.mapper

import app.graphql3.UserQuery
import app.fragments.LivestreamEarlyAccessMetadataFragment
import app.fragments.PrereleaseMetadataFragment
import app.graphql4.Timestamp
import app.model.ElveRio
import app.model.Livestream
import app.model.UnavailableReason
import kotlinx.datetime.LocalDateTime
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each federation mapper turns an operation's Data, as read from a server response, into its model. */
@RunWith(RobolectricTestRunner::class)
class FederationMappersTest {
    /**
     * Parses the JSON with the query's generated response adapter and no custom scalar adapters,
     * so the result is the Data the client would build from that response body.
     */
    private fun <D : Query.Data> read(query: Query<D>, json: String): D =
        query.adapter().fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(json)), CustomScalarAdapters.Empty)

    @Test
    fun prereleaseRightsKeepTheEarlyAccessLivestreamAndTheReasonByItsCode() {
        // The hand-built fragment wraps an early-access livestream fragment with id 7 and url u.
        // The early-access date is the only date it sets.
        val rights = RightsMapper.mapRights(PrereleaseMetadataFragment(
            isPlaceholder = true, currentUserHasEarlyAccess = null,
            earlyAccessLivestream = PrereleaseMetadataFragment.EarlyAccessLivestream("Livestream", LivestreamEarlyAccessMetadataFragment(7, "u")),
            generalReleaseLivestream = null, earlyAccessAvailableDate = Timestamp(LocalDateTime(2026, 1, 2, 3, 4)),
            publiclyAvailableDate = null, unavailableReason = app.graphql.types.UnavailableReason.PRESALE,
        ))
        assertTrue(rights.isPrerelease)
        assertEquals(Livestream(id = 7, url = "u"), rights.earlyAccessLivestream)
        // The fragment leaves currentUserHasEarlyAccess null, and the mapped rights report false
        // for it.
        assertEquals(false, rights.currentUserHasEarlyAccess)
        // Forcing early access picks the early-access date, the only one set, unwrapped from its
        // Timestamp.
        assertEquals(LocalDateTime(2026, 1, 2, 3, 4), rights.pickAvailableDate(forceEarlyAccess = true))
        // The generated PRESALE value maps to the app's Presale reason.
        assertEquals(UnavailableReason.Presale, rights.unavailableReason)
    }

    @Test
    fun theUserKeepsItsRolesProfileAndViewerProfiles() {
        // The response sets isAdmin to null and fills only some profile fields, so the test shows
        // how null and present values each come through.
        val data = read(UserQuery(), """{"user":{"email":"a@b.test","uuid":"u1","isAdmin":null,"isGuildMember":true,
            "guildRoles":{"kycVerified":true},"profile":{"__typename":"Profile","agreeMessaging":true,"city":"Provo",
            "country":null,"did":null,"firstName":"Ann","id":"p1","image":null,"lastName":null,"rid":null,"state":"UT"},
            "viewerProfiles":[{"contentRatingPreference":{"id":"pg","displayName":"PG"},"id":"v1","isDefault":true,"name":"Kids","image":null}]}}""")
        val user = VideoMapper.toDomainVideo(data.user!!)
        // A null isAdmin comes out as false.
        assertEquals(false, user.isAdmin)
        assertTrue(user.isGuildMember && user.guildRoles.kycVerified)
        assertEquals("Ann" to "Provo", user.userProfile?.firstName to user.userProfile?.city)
        // Each viewer profile becomes an ElveRio built from its content rating preference, id,
        // default flag and name. The null image does not take part in the comparison.
        assertEquals(listOf(ElveRio(app.model.ContentRatingPreference("pg", "PG"), "v1", true, "Kids")), user.viewerProfiles)
    }
}
