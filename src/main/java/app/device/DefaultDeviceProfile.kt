package app.device

/** The profile that applies where none is provided: a high-end TV with a full HD display. */
class DefaultDeviceProfile : DeviceProfile {
    override fun getDisplayInfo() = DisplayInfo(1920, 1080, 320)

    override fun getTier() = DeviceTier.HighEnd

    /** A low-end device counts as low powered. */
    override fun isLowPowerDevice() = DeviceProfile.DeviceTiers.isLowEnd(this)

    /** Every device below the high end saves memory: no animations, fewer images kept. */
    override fun isMemoryConstrained() = !DeviceProfile.DeviceTiers.isHighEnd(this)
}
