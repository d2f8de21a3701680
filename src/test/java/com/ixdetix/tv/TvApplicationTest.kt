package com.ixdetix.tv

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.config3.EnvironmentProvider
import com.jakewharton.processphoenix.ProcessPhoenix
import config.AppConfig
import config.Environment
import datastore.DataStoreManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TvApplicationTest {

    /** Robolectric starts the app from the manifest; each binding of its modules then resolves. */
    @OptIn(KoinInternalApi::class)
    @Test
    fun appStartsAndEveryBindingResolves() {
        assertTrue(RuntimeEnvironment.getApplication() is TvApplication)
        val koin = GlobalContext.get()
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        assertTrue(definitions.isNotEmpty())
        val failures = definitions.mapNotNull { definition ->
            // A definition that takes a parameter (a base URL) is given one.
            runCatching { koin.get<Any>(definition.primaryType, definition.qualifier) { parametersOf("http://localhost/",
                SavedStateHandle(),
            ) } }
                .exceptionOrNull()?.let { "${definition.primaryType.simpleName}: ${generateSequence(it) { it.cause }.last()}" }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    /** The main thread's uncaught exception leaves the error screen, in a new task. */
    @Test
    fun aCrashOnTheMainThreadShowsTheErrorScreen() {
        val main = Looper.getMainLooper().thread
        main.uncaughtExceptionHandler.uncaughtException(main, IllegalStateException("crash"))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ErrorActivity::class.java.name, started.component?.className)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    /** The test menu's restart brings the app back on the environment that it saved. */
    @Test
    fun theRestartComesBackOnTheSavedEnvironment() {
        assertEquals(Environment.Staging, GlobalContext.get().get<AppConfig>().environment)
        runBlocking { GlobalContext.get().get<DataStoreManager>().writeString(EnvironmentProvider, "prod") }
        ProcessPhoenix.triggerRebirth(RuntimeEnvironment.getApplication())
        assertEquals(Environment.Prod, GlobalContext.get().get<AppConfig>().environment)
    }
}
