package app.device

interface DeviceProfile {

    /**
     * Tier checks compare codes, so any code at or above HighEnd counts as high end, and any at or
     * below LowEnd as low end.
     */
    object DeviceTiers {
        @JvmStatic
        fun isHighEnd(deviceProfile: DeviceProfile): Boolean = deviceProfile.tier.code >= DeviceTier.HighEnd.code

        @JvmStatic
        fun isLowEnd(deviceProfile: DeviceProfile): Boolean = deviceProfile.tier.code <= DeviceTier.LowEnd.code
    }

    val displayInfo: DisplayInfo

    val tier: DeviceTier

    /** A low-end device counts as low powered. */
    val isLowPowerDevice: Boolean get() = DeviceTiers.isLowEnd(this)

    /** Every device below the high end saves memory: no animations, fewer images kept. */
    fun isMemoryConstrained(): Boolean = !DeviceTiers.isHighEnd(this)
}
