/*
 * Maps a numeric code to a DeviceTier by scanning DeviceTier.getAll() in order and returning the
 * first tier whose code matches.
 */
package app.device;

import java.util.Iterator;

public abstract class TierLookup {
    /**
     * If two tiers shared a code, the one earlier in getAll() would win because the loop stops at
     * the first match.
     */
    public static final DeviceTier fromCode(int code) {
        Iterator it = DeviceTier.getAll().iterator();
        Object found = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((DeviceTier) next).getCode() == code) {
                found = next;
                break;
            }
        }
        DeviceTier deviceTier = (DeviceTier) found;
        // Unknown codes fall back to the lowest tier.
        return deviceTier == null ? DeviceTier.LowEnd : deviceTier;
    }
}
