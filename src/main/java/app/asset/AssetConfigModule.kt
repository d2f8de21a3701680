package app.asset

import org.koin.dsl.module

internal object AssetConfigModule {

    val defaultLimitedDimension = SizeLimit.LimitedWidth(1920)

    /**
     * Provides the use case as a singleton next to a default size limit 1920 wide.
     */
    val module = module {
        single<AssetConfigUseCase> {
            // Koin resolves these by parameter type: disk store, asset API, Cloudinary client.
            AssetConfigUseCaseImpl(
                get(),
                get(),
                get()
            )
        }
    }
}
