/*
 * Registers ServiceMarkerImpl as a Koin singleton bound to ServiceMarker.
 */
package app.experiments

import org.koin.dsl.module

val serviceMarkerModule = module {
    single<ServiceMarker> { ServiceMarkerImpl(get()) }
}
