/*
 * Builds the data-layer Koin module. It pulls in the locale, service, network and QR modules, then
 * binds the shared key-value storage and the objects built on it. Loading dataModule also loads
 * appModule through serviceModule.
 */
package app.di5

import app.fuse.Fuse
import app.fuse.FuseImpl
import app.keys.KeyEventDispatcher
import app.locale2.LocaleDi
import app.migration.SecretPrefsMigrator
import app.migration.StorageMigrator
import app.prefs.ContextPreferences
import app.prefs.KeyValueStorage
import app.qrcode2.QrModule
import app.di7.ServiceModule
import di.module as networkModule
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val dataModule = module {
        includes(
                LocaleDi.module,
                serviceModule,
                ServiceModule.module,
                networkModule,
                QrModule.module,
        )
        // androidContext() needs the Android context to be set when Koin starts, or resolving this
        // definition fails.
        single<KeyValueStorage> { ContextPreferences(context = androidContext()) }
        // This gets the same ContextPreferences singleton as every other KeyValueStorage consumer.
        // The third argument's type is inferred from the constructor.
        single<StorageMigrator> { SecretPrefsMigrator(androidContext(), get<KeyValueStorage>(), get()) }
        single { KeyEventDispatcher() }
        single<Fuse> { FuseImpl() }
    }
