/*
 * Koin module body that includes localeDataModule and registers LocaleProvider and
 * LocaleListSource as singletons, with constructor arguments resolved from the container.
 */
package app.locale3

import app.contentful2.LocaleLoader
import app.contentful2.LocaleObservable
import app.locale2.localeDataModule
import org.koin.core.module.Module

internal val LocaleModuleDefinition: Module.() -> Unit = {

    includes(localeDataModule)

    single<LocaleObservable> { LocaleProvider(get(), get()) }

    single<LocaleLoader> { LocaleListSource(get()) }
}
