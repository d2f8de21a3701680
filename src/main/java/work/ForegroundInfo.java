/*
 * An immutable value bundling a notification id, the Notification and a foreground service type;
 * ForegroundUpdater applies it to a piece of work. equals requires the exact same class and
 * compares all three parts, with the notification compared through its own equals.
 */
package work;

import android.app.Notification;

public final class ForegroundInfo {

    public final int foregroundServiceType;
    public final Notification notification;
    public final int notificationId;

    /**
     * The notification must be non-null: equals and hashCode call methods on it directly.
     */
    public ForegroundInfo(int notificationId, Notification notification, int foregroundServiceType) {
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    public int getForegroundServiceType() {
        return this.foregroundServiceType;
    }

    public Notification getNotification() {
        return this.notification;
    }

    public int getNotificationId() {
        return this.notificationId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ForegroundInfo foregroundInfo = (ForegroundInfo) obj;
        if (this.notificationId != foregroundInfo.notificationId) return false;
        if (this.foregroundServiceType != foregroundInfo.foregroundServiceType) return false;
        return this.notification.equals(foregroundInfo.notification);
    }

    @Override
    public int hashCode() {
        // For id 1 and type 0 the int part is (1*31+0)*31 = 961, which is added to the
        // notification's own hash.
        return (this.notification.hashCode() + (((this.notificationId * 31) + this.foregroundServiceType) * 31));
    }

    @Override
    public String toString() {
        // The printed labels carry an m prefix even though the fields do not.
        return "ForegroundInfo{mNotificationId=" + this.notificationId + ", mForegroundServiceType=" + this.foregroundServiceType + ", mNotification=" + this.notification + "}";
    }
}
