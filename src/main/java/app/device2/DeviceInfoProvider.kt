package app.device2

import android.app.ActivityManager
import android.content.Context
import android.hardware.display.DisplayManager
import android.util.DisplayMetrics
import android.view.Display
import app.device.DeviceProfile
import app.device.DeviceTier
import app.device.DisplayInfo
import app.device.TierLookup

/**
 * Android implementation of [DeviceProfile].
 *
 * This class reads device characteristics via Android framework APIs:
 *  - [ActivityManager] for the memory class (resolved once, when the instance is created)
 *  - [DisplayManager] for actual pixel dimensions and density
 *
 * @param context Context used to look up the system services.
 */
internal class DeviceInfoProvider(
    private val context: Context
) : DeviceProfile {

    // ─── Tier resolution ─────────────────────────────────────────────────────

    /**
     * Lazy-initializes and caches the device tier.
     *
     * Uses the ActivityManager's memoryClass (MB) and largeMemoryClass (MB)
     * as a heuristic: the tier code starts at 0, goes up by one if
     * memoryClass >= 128 and by one more if largeMemoryClass >= 512.
     */
    private val deviceClass: DeviceTier by lazy {
        // This first runs when tier is initialized during construction, so it must stay declared
        // above tier, because initializers run in declaration order.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryClass = activityManager.memoryClass          // MB (small heap)
        val largeMemoryClass = activityManager.largeMemoryClass  // MB (large heap)

        // The two checks are independent, so the code is 0..2. For example, 192 and 512 give 2,
        // while 96 and 512 give 1.
        var code = if (memoryClass >= 128) 1 else 0
        if (largeMemoryClass >= 512) {
            code++
        }
        val tier = TierLookup.fromCode(code)

        // This logs once per instance, because the lazy block runs only once.
        logger.debug { "Device class: $tier" }
        tier
    }

    // ─── DeviceProfile implementation ────────────────────────────────────────

    /**
     * The device tier, taken from [deviceClass] when the instance is created.
     */
    @get:JvmName("tierOfDevice")
    val tier: DeviceTier = deviceClass

    /**
     * Physical display dimensions queried at access time from [DisplayManager].
     */
    @get:JvmName("currentDisplayInfo")
    val displayInfo: DisplayInfo
        get() {
            // This is read on every access, so width and height follow the current rotation. Real
            // metrics cover the full display, including system bars.
            val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
            val metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            displayManager.getDisplay(Display.DEFAULT_DISPLAY).getRealMetrics(metrics)
            return DisplayInfo(
                width = metrics.widthPixels,
                height = metrics.heightPixels,
                density = metrics.densityDpi,
            )
        }

    override fun getTier(): DeviceTier = tier

    override fun getDisplayInfo(): DisplayInfo = displayInfo

    /** A low-end device counts as low powered. */
    override fun isLowPowerDevice(): Boolean = DeviceProfile.DeviceTiers.isLowEnd(this)

    /** Every device below the high end saves memory. */
    override fun isMemoryConstrained(): Boolean = !DeviceProfile.DeviceTiers.isHighEnd(this)

    private companion object {
        val logger: io.github.oshai.kotlinlogging.KLogger = io.github.oshai.kotlinlogging.KotlinLogging.logger("DeviceInfoImpl")
    }
}
