/*
 * Registers one shared StringProvider that reads from the Android context's resources.
 */
package app.resources

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val resourcesModule = module {
    single<StringProvider> {
        StringResources(resources = androidContext().resources)
    }
}
