package app.device;

public interface DeviceProfile {

    /**
     * Tier checks compare codes, so any code at or above HighEnd counts as high end, and any at or
     * below LowEnd as low end.
     */
    public static abstract class DeviceTiers {
        public static boolean isHighEnd(DeviceProfile deviceProfile) {
            return deviceProfile.getTier().getCode() >= DeviceTier.HighEnd.getCode();
        }

        public static boolean isLowEnd(DeviceProfile deviceProfile) {
            return deviceProfile.getTier().getCode() <= DeviceTier.LowEnd.getCode();
        }
    }

    DisplayInfo getDisplayInfo();

    DeviceTier getTier();

    boolean isLowPowerDevice();

    boolean isMemoryConstrained();

    /** The display's size in pixels, as the image URLs scale to it. */
    default DisplayInfo getResolution() {
        return getDisplayInfo();
    }

    /** Whether the device's tier is low end, as the screens that skip animations there read it. */
    default boolean isLowEnd() {
        return DeviceTiers.isLowEnd(this);
    }
}
