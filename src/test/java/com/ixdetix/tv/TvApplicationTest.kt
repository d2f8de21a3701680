package com.ixdetix.tv

import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
}
