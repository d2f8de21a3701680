/* Stand-in for koin-android's org.koin.android.ext.koin (an AAR): the Android Context in Koin. */
package org.koin.android.ext.koin

import android.content.Context
import org.koin.core.KoinApplication
import org.koin.core.scope.Scope
import org.koin.dsl.module

fun KoinApplication.androidContext(androidContext: Context): KoinApplication {
    koin.loadModules(listOf(module { single<Context> { androidContext } }))
    return this
}

fun Scope.androidContext(): Context = get()
