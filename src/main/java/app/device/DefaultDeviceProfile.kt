package app.device

/** The profile that applies where none is provided: a high-end TV with a full HD display. */
class DefaultDeviceProfile(
    override val displayInfo: DisplayInfo = DisplayInfo(1920, 1080, 320),
    override val tier: DeviceTier = DeviceTier.HighEnd,
) : DeviceProfile
