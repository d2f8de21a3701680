/*
 * Defines ten numbered Shadow levels, one Shadow of all zeros and two aliases as static constants,
 * with one shared INSTANCE that the getters run on. The levels form two runs by their last value:
 * levels 1 to 5 rise from 0.4 to 0.64, and levels 6 to 10 rise from 0.08 to 0.24.
 */
package app.theme;

/**
 * Shadow tokens
 */
public final class ShadowTokens {
    public static final ShadowTokens INSTANCE = new ShadowTokens();

    public static final Shadow shadowLevel1 = new Shadow(8.0f, -1.0f, 3.0f, 0.4f);
    public static final Shadow shadowLevel2 = new Shadow(9.0f, -1.0f, 4.0f, 0.48f);
    public static final Shadow shadowLevel3 = new Shadow(12.0f, -3.0f, 6.0f, 0.56f);
    public static final Shadow shadowLevel4 = new Shadow(12.0f, -3.0f, 8.0f, 0.64f);
    public static final Shadow shadowLevel5 = new Shadow(14.0f, -4.0f, 10.0f, 0.64f);
    public static final Shadow shadowLevel6 = new Shadow(8.0f, -0.5f, 5.0f, 0.08f);
    public static final Shadow shadowLevel7 = new Shadow(10.0f, -0.5f, 6.0f, 0.12f);
    public static final Shadow shadowLevel8 = new Shadow(14.0f, -1.0f, 7.0f, 0.16f);
    public static final Shadow shadowLevel9 = new Shadow(14.0f, -2.0f, 8.0f, 0.24f);
    public static final Shadow shadowLevel10 = new Shadow(20.0f, -2.0f, 10.0f, 0.24f);
    // all four values are the defaults of Shadow
    public static final Shadow noShadow = new Shadow(0.0f, 0.0f, 0.0f, 0.0f);
    // the text field's shadow while focused, and none while not
    public static final Shadow focused = shadowLevel4;
    /**
     * focused and unfocused are the same objects as shadowLevel4 and noShadow, so == holds between
     * them. Both must stay below the fields they read.
     */
    public static final Shadow unfocused = noShadow;

    /**
     * Getters exist only for levels 1, 2, 4, 5, 6 and 9 and for noShadow; the other constants are
     * read through the static fields.
     */
    public final Shadow getShadowLevel1() {
        return shadowLevel1;
    }

    public final Shadow getShadowLevel2() {
        return shadowLevel2;
    }

    public final Shadow getShadowLevel4() {
        return shadowLevel4;
    }

    public final Shadow getShadowLevel5() {
        return shadowLevel5;
    }

    public final Shadow getShadowLevel6() {
        return shadowLevel6;
    }

    public final Shadow getShadowLevel9() {
        return shadowLevel9;
    }

    public final Shadow getNoShadow() {
        return noShadow;
    }
}
