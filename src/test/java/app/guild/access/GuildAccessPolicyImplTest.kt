/*
 * Checks the guild eligibility rules of GuildAccessPolicyImpl by changing its inputs between
 * assertions. The session controller exposes a MutableStateFlow that the test writes to, the auth
 * state names p1 as the signed-in profile, and the experiment answers with the mutable flagsOn, so
 * each assertion sees the latest user and flag. Both eligibility checks are read together as a
 * pair after each change.
 */
package app.guild.access

import testing.answering
import app.account.SessionController
import app.auth4.AuthStateManager
import app.model.ElveRio
import app.model.GuildRoles
import app.model.User
import auth.AuthState
import di.Experiment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuildAccessPolicyImplTest {
    /**
     * Starts as null, so the first assertion covers no signed-in user: neither kind of
     * eligibility.
     */
    private val session = MutableStateFlow<User?>(null)
    /**
     * It is read when the experiment is asked, so setting it later in the test changes the
     * policy's answer.
     */
    private var flagsOn = true

    /**
     * The session controller's other methods do nothing; only its session flow feeds the policy
     * here.
     */
    private val policy = GuildAccessPolicyImpl(
        object : SessionController {
            override suspend fun refresh() = Unit
            override suspend fun restore(): User? = null
            override fun getSessionFlow(): StateFlow<User?> = session
            override fun start() = Unit
            override fun stop() = Unit
        },
        answering<AuthStateManager> { AuthState("token", "", 0, "p1", true) },
        answering<Experiment> { flagsOn },
    )

    /**
     * Builds a user in which only guild membership and the single profile id vary.
     */
    private fun viewer(member: Boolean, profileId: String) =
        User(null, "u1", false, GuildRoles(isGuildMember = member), null, listOf(ElveRio(id = profileId)))

    @Test
    fun earlyAccessIsForNonMembersAndVotingForMembersOfTheSignedInProfileWithTheFlagsOn() {
        assertEquals(false to false, policy.isEarlyAccessEligible() to policy.isGuildVotingEligible())

        // A non-member on the signed-in profile gets early access but not voting.
        session.value = viewer(member = false, profileId = "p1")
        assertEquals(true to false, policy.isEarlyAccessEligible() to policy.isGuildVotingEligible())

        // Membership swaps the two: voting, and no early access.
        session.value = viewer(member = true, profileId = "p1")
        assertEquals(false to true, policy.isEarlyAccessEligible() to policy.isGuildVotingEligible())

        // Another profile than the signed-in one, or the flags off: neither
        session.value = viewer(member = true, profileId = "p2")
        assertEquals(false to false, policy.isEarlyAccessEligible() to policy.isGuildVotingEligible())
        session.value = viewer(member = true, profileId = "p1")
        // The user is back on p1, so the false pair after this line comes from the flag alone.
        flagsOn = false
        assertEquals(false to false, policy.isEarlyAccessEligible() to policy.isGuildVotingEligible())
    }
}
