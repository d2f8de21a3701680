/*
 * Drives the TestMenu composable in a Robolectric activity whose content renders into an offscreen
 * scene. Koin serves a real DataStoreManager and a proxy AuthStateManager that logs the name of
 * each call it gets. The test clicks an environment override and checks that it was stored, then
 * clicks apply and checks that the auth state was only cleared. Koin starts in the constructor and
 * stops after each test, since startKoin fails while a Koin context is already running.
 */
package testmenu

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth4.AuthStateManager
import app.config3.EnvironmentProvider
import datastore.DataStoreManager
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TestMenuTest {
    private val context = RuntimeEnvironment.getApplication()
    private val dataStoreManager = DataStoreManager(context)
    private val authCalls = mutableListOf<String>()
    /**
     * equals and hashCode go by identity; every other call appends its method name to authCalls
     * and returns null, so the test can assert exactly which calls happened.
     */
    private val authStateManager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthStateManager::class.java)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args[0]
            "hashCode" -> System.identityHashCode(proxy)
            else -> { authCalls += method.name; null }
        }
    } as AuthStateManager

    /**
     * JUnit builds a new instance for each test, so each test gets its own Koin context over its
     * own data store and proxy.
     */
    init {
        startKoin { modules(module { single { dataStoreManager }; single { authStateManager } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** A chosen environment is saved; applying it after a change signs out before the restart. */
    @Test
    fun theChosenOverrideIsSavedAndApplyingItSignsOut() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { TestMenu(onBack = {}) }
        activity.frames()
        // The environment selector comes first.
        activity.click("Override - Staging")
        activity.frames()
        // readString suspends, so runBlocking waits for the value stored under the
        // EnvironmentProvider key.
        assertEquals("staging", runBlocking { dataStoreManager.readString(EnvironmentProvider) })

        activity.click("Apply Changes & Restart App")
        // A list holding only "clear" means the auth state got exactly one call, and no other
        // method was touched.
        assertEquals(listOf("clear"), authCalls)
    }

    /**
     * Each of the ten rounds runs pending main-looper work and renders a frame at it times 50 ms,
     * in nanoseconds (0 to 450 ms). It then sleeps 20 ms so that work off the main thread can
     * progress.
     */
    private fun ComponentActivity.frames() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idle()
        scene!!.render(it * 50_000_000L)
        Thread.sleep(20)
    }

    /**
     * Walks the merged semantics tree depth first and clicks the first node whose text equals text
     * exactly. It throws if no node matches or if the match has no click action.
     */
    private fun ComponentActivity.click(text: String) {
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            nodes += node
            node.children.forEach(::walk)
        }
        scene!!.semanticsOwners.forEach { walk(it.rootSemanticsNode) }
        val node = nodes.first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
