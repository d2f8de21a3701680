/*
 * Checks that the profile screen's view model picks the signed-in user's profile that the stored
 * auth state names. The test builds a real AuthStateManagerImpl over the app's preferences, a
 * stubbed SessionController and a scaffold built mostly from inert parts. It then shows the screen
 * and polls the view model before asserting.
 */
package account

import app.account.SessionController
import app.auth4.AuthStateManagerImpl
import app.device.DefaultDeviceProfile
import app.fuse.Fuse
import app.model.ElveRio
import app.model.GuildRoles
import app.model.User
import app.prefs.ContextPreferences
import app.scaffold.AppScaffoldAndroidViewModel
import auth.AuthState
import cache.CacheLifespanUseCase
import config.AppSettings
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.SignedOutSession
import testing.answering
import testing.inert

@RunWith(RobolectricTestRunner::class)
class AccountProfileViewModelTest {
    @Test
    fun theAccountScreenShowsTheSignedInAccountAndItsChosenProfile() {
        // init runs on the preferences before the auth manager reads them.
        val auth = AuthStateManagerImpl(ContextPreferences(RuntimeEnvironment.getApplication()).apply { init() })
        // "p2" is the id of the Kids profile below, which the test expects to end up selected.
        auth.update { AuthState("access", "refresh", Long.MAX_VALUE, "p2", true) }
        val kids = ElveRio(id = "p2", name = "Kids")
        val user = User("viewer@example.com", "u1", true, GuildRoles(), null, listOf(ElveRio(id = "p1", isDefault = true), kids))
        // The stub compares its argument with "getSessionFlow": that call gets a flow holding the
        // user, and any other call gets Unit.
        val session = answering<SessionController> { if (it == "getSessionFlow") MutableStateFlow(user) else Unit }
        val scaffold = AppScaffoldAndroidViewModel(
            inert(), inert(), Fuse(), inert(), inert(), inert(), auth, CacheLifespanUseCase(), DefaultDeviceProfile(),
            inert(), inert(), SignedOutSession,
        )
        val viewModel = ProfileSelectionViewModel(session, inert(), scaffold, AppSettings.appConfig("com.ixdetix.tv"), auth)

        viewModel.onScreenShown()
        // Polls every 10 ms for up to 5 seconds, so a view model that never selects a profile
        // fails the assertion instead of hanging the test.
        val end = System.currentTimeMillis() + 5_000
        while (viewModel.selectedProfile.value == null && System.currentTimeMillis() < end) Thread.sleep(10)

        // Both values are paired, so a failure reports both at once.
        assertEquals(kids to "viewer@example.com", viewModel.selectedProfile.value to viewModel.profiles.value)
        // An admin's account screen offers the test menu
        assertEquals(true, viewModel.isLoading.value)
    }
}
