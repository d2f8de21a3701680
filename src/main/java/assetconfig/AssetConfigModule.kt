/*
 * Binds AssetConfigDiskStore to AssetConfigStore as a Koin factory, so each lookup builds a new
 * store.
 */
package assetconfig

import app.asset.AssetConfigDiskStore
import org.koin.dsl.module

/**
 * Provides AssetConfig-related dependencies.
 */
val assetConfigModule = module {
    factory<AssetConfigDiskStore> {
        AssetConfigStore(get())
    }
}
