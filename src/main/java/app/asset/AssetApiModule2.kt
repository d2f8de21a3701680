/*
 * Koin module that binds AssetApi to AssetApiImpl and includes the Ktorfit asset API module.
 */
package app.asset

import org.koin.dsl.module

internal object AssetApiModule2 {
    val module = module {
        includes(AssetApiModule.module)
        single<AssetApi> {
            AssetApiImpl(
                get()
            )
        }
    }
}
