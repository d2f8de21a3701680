package app.theme;

/**
 * Spacing scale
 */
public abstract class SpacingScale {
    // Spacing scale
    public static final float space0 = p2.i_2.l(0);
    /**
     * The scale doubles from 1 to 256. 24, 48 and 96 add midpoints between 16 and 32, 32 and 64,
     * and 64 and 128.
     */
    public static final float space1 = p2.i_2.l(1);
    public static final float space2 = p2.i_2.l(2);
    public static final float space4 = p2.i_2.l(4);
    public static final float space8 = p2.i_2.l(8);
    public static final float space16 = p2.i_2.l(16);
    public static final float space24 = p2.i_2.l(24);
    public static final float space32 = p2.i_2.l(32);
    public static final float space48 = p2.i_2.l(48);
    public static final float space64 = p2.i_2.l(64);
    public static final float space96 = p2.i_2.l(96);
    public static final float space128 = p2.i_2.l(128);
    public static final float space256 = p2.i_2.l(256);

    /**
     * space1, space2, space48, space64, space128 and space256 have no getter and are read only as
     * public static fields.
     */
    public static float getSpace96() {
        return space96;
    }

    public static float getSpace32() {
        return space32;
    }

    public static float getSpace16() {
        return space16;
    }

    public static float getSpace24() {
        return space24;
    }

    public static float getSpace8() {
        return space8;
    }

    public static float getSpace4() {
        return space4;
    }

    public static float getSpace0() {
        return space0;
    }
}
