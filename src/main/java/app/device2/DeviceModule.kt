package app.device2

import app.device.DeviceProfile
import app.device.DisplayInfo
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.android.ext.koin.androidContext

/**
 * app.device2 DI module — wires [DeviceProfile] and [DisplayInfo] into the Koin graph.
 */
val deviceModule: Module = module {
    // ── Core services (Singleton) ─────────────────────────────────────────

    /**
     * Provides the Android implementation of [DeviceProfile].
     *
     * Resolves [android.content.Context] from the Koin scope via `androidContext()`.
     */
    single<DeviceProfile> {
        // The tier is computed here, during construction, on the first resolution of
        // DeviceProfile.
        DeviceInfoProvider(androidContext())
    }

    /**
     * Provides [DisplayInfo] taken from the [DeviceProfile] singleton.
     */
    single<DisplayInfo> {
        // As a single, this keeps the dimensions from the first resolution, so later rotation is
        // not reflected.
        get<DeviceProfile>().displayInfo
    }
}
