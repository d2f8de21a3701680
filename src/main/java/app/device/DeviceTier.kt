package app.device

/** How capable a device is, by a code that grows with its memory (see DeviceInfoProvider). */
enum class DeviceTier(val code: Int) {
    LowEnd(0),
    MidEnd(1),
    HighEnd(2);

    /** The tier's name, as the experiments' device class attribute gives it. */
    fun getKey(): String = name

    companion object {
        @JvmStatic
        fun getAll(): List<DeviceTier> = entries
    }
}
