/*
 * An immutable value holding a display's width, height and density, with equality and hashing over
 * all three. getWidth and getWidthPx return the same field, as do getHeight and getHeightPx, so
 * the Px accessors do no density conversion.
 */
package app.device;

public final class DisplayInfo {

    public final int density;
    public final int height;
    public final int width;

    /**
     * The parameter order is width, height, density, which differs from the order the fields are
     * declared in; callers must pass them in this order.
     */
    public DisplayInfo(int width, int height, int density) {
        this.width = width;
        this.height = height;
        this.density = density;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    /**
     * Returns the raw width unchanged; density is never applied.
     */
    public final int getWidthPx() {
        return this.width;
    }

    public final int getHeightPx() {
        return this.height;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayInfo)) {
            return false;
        }
        DisplayInfo displayInfo = (DisplayInfo) obj;
        if (this.width != displayInfo.width) {
            return false;
        }
        if (this.height != displayInfo.height) {
            return false;
        }
        return this.density == displayInfo.density;
    }

    @Override
    public int hashCode() {
        // For 1920×1080 at density 2: (1920*31+1080)*31+2 = 60600*31+2 = 1878602. Large values
        // wrap silently in int, which still agrees with equals.
        return (((this.width * 31) + this.height) * 31) + this.density;
    }

    @Override
    public String toString() {
        return "DisplayInfo(width=" + this.width + ", height=" + this.height + ", density=" + this.density + ")";
    }
}
