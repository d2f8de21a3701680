/*
 * Registers app-wide singletons for auth state, watch positions, image URLs and the pause caches,
 * and includes appModule and two locale modules. Several definitions need a KeyValueStorage, which
 * dataModule binds, so they resolve only when dataModule is loaded as well.
 */
package app.di5

import app.auth4.AuthStateManager
import app.auth4.AuthStateManagerImpl
import app.cloudinary.CloudinaryClient
import app.cloudinary.CloudinaryUrlBuilder
import app.device.DeviceProfile
import app.experiments.PifAttributionToastSource
import app.locale2.LocaleDi
import app.locale3.LocaleModules
import app.localcache.PauseSlugListener as ItemsListener
import app.localcache.PauseAdsRepositoryImpl
import app.localcache.PauseSlugStore
import app.localcache.PauseAdsCache as ResourceCache
import app.localcache.WatchPositionStore as SettingsStore
import app.localcache.WatchPositionRepositoryImpl
import app.prefs.KeyValueStorage
import org.koin.dsl.module

val serviceModule = module {
    includes(
            appModule,
            LocaleModules.module,
            LocaleDi.module,
        )
    // This receives the same KeyValueStorage singleton that dataModule binds and that its migrator
    // uses.
    single<AuthStateManager> {
            AuthStateManagerImpl(get<KeyValueStorage>())
        }
    single<SettingsStore> { WatchPositionRepositoryImpl(get<KeyValueStorage>()) }
    // The first argument's type is inferred from the CloudinaryUrlBuilder constructor. The other
    // two are requested explicitly by type.
    single<CloudinaryClient> {
            CloudinaryUrlBuilder(
                    get(),
                    get<DeviceProfile>(),
                    get<PifAttributionToastSource>(),
                )
        }
    // The pause caches are bound under their import aliases and built with no dependencies.
    single<ResourceCache> { PauseAdsRepositoryImpl() }
    single<ItemsListener> { PauseSlugStore() }
}
