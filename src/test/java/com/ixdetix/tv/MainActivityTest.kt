package com.ixdetix.tv

import android.net.ConnectivityManager
import android.view.KeyEvent
import app.strings.StringIds
import app.cloudinary.CloudinaryClient
import app.fuse.Fuse
import app.fuse.FuseState
import app.nav.Destination
import app.scaffold.AppScaffoldAndroidViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppHost
import testing.startServers

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val route get() = GlobalContext.get().get<AppScaffoldAndroidViewModel>().getNavHostController().currentDestination?.route

    /** The launcher's start: start-up clears the fuse that the scaffold waits on, and the Home route (sign-in) shows. */
    @Test
    fun theAppStartsOnTheHomeRoute() {
        AppHost().settle(3000)
        assertEquals(FuseState.Clear, GlobalContext.get().get<Fuse>().state.value)
        assertEquals(Destination.Home.route, route)
    }

    /** The image client, made with start-up's work, writes its URLs at the image host of the remote config that start-up fetches. */
    @Test
    fun imagesAreAtTheImageHostOfTheFetchedRemoteConfig() {
        val host = AppHost()
        repeat(20) { if (GlobalContext.get().get<Fuse>().state.value != FuseState.Clear) host.settle(500) }
        val url = GlobalContext.get().get<CloudinaryClient>().getResizedUrl("harbor-lights/logo", 100, lazy = true)
        assertTrue(url, url.startsWith(System.getProperty("app.contentDomain") + "/image/upload/"))
    }

    /** A VIEW intent's link opens its route, and the remote's Back key goes back from it. */
    @Test
    fun aDeepLinkOpensItsRouteAndBackLeavesIt() {
        val host = AppHost(deepLink = Destination.Help.route)
        host.settle(3000)
        assertEquals(Destination.Help.route, route)
        host.press(KeyEvent.KEYCODE_BACK)
        assertEquals(Destination.Home.route, route)
    }

    /** The intro shows the CMS's copy; the remote's OK on its focused button opens the device-code sign-in. */
    @Test
    fun aRemoteKeyReachesTheFocusedScreen() {
        val host = AppHost()
        host.settleUntil("Get started")
        host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        host.settleUntil("/activate")
    }

    /** An arrow that the screen leaves unconsumed moves the focus: right from the sign-in's refresh reaches help. */
    @Test
    fun anArrowMovesTheFocus() {
        val host = AppHost()
        host.settleUntil("Get started")
        host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        host.settleUntil("/activate")
        host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        host.settleUntil("Having trouble signing in? Scan the QR code to get help.")
    }

    /** Offline, start-up trips the fuse and the unable-to-connect screen shows; its try again, online, reaches the intro. */
    @Test
    fun offlineTheAppOffersToTryAgain() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val online = manager.activeNetworkInfo
        val connectivity = shadowOf(manager)
        connectivity.setActiveNetworkInfo(null)
        val host = AppHost()
        host.settleUntil(app.getString(StringIds.bouncer_action_try_again))
        connectivity.setActiveNetworkInfo(online)
        host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        host.settleUntil("Get started")
    }

    companion object {
        /** The app reads from the stand-in servers: they start before it does. */
        @JvmStatic
        @BeforeClass
        fun servers() = startServers()
    }
}
