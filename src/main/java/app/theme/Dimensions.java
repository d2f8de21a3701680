/*
 * Collects fixed layout sizes as static floats, each computed once at class initialization by
 * passing a number through p2.i_2.l. Two sizes are derived from others, so their place among the
 * fields matters. getScreenWidth reads the current width through the given composer. The class is
 * abstract with only static members, and some fields have no getter but are public.
 */
package app.theme;

import android.content.res.Configuration;

import ui.viewcomposition.e1_2;

/**
 * Dimension tokens for the app
 */
public abstract class Dimensions {
    /**
     * bigTileSize and smallTileSize are built from the same number, 69, so they hold the same
     * value.
     */
    public static final float bigTileSize = p2.i_2.l(69);
    public static final float smallTileSize = p2.i_2.l(69);
    public static final float fieldHeight = p2.i_2.l(50);
    public static final float mediumSpacing = p2.i_2.l(13);
    public static final float smallSpacing = p2.i_2.l(9);
    public static final float largeSpacing = p2.i_2.l(110);
    public static final float sheetHeight = p2.i_2.l(40);
    public static final float iconSize = p2.i_2.l(21);
    /**
     * Java reads 2.5 as a double, hence the cast to float; tileWidthLarge and dividerWidth do the
     * same.
     */
    public static final float thinLine = p2.i_2.l((float) 2.5);
    public static final float hairline = p2.i_2.l(2);
    public static final float smallRadius = p2.i_2.l(8);
    public static final float buttonHeight = p2.i_2.l(72);
    /**
     * Reads mediumSpacing and bigTileSize, so it must stay below both, because Java rejects a
     * simple-name forward reference in a static initializer. tileSizeWithSmall keeps the same
     * rule.
     */
    public static final float tileSizeWithMedium = p2.i_2.l(mediumSpacing + bigTileSize);
    public static final float tileSizeWithSmall = p2.i_2.l(bigTileSize + smallSpacing);
    public static final float fieldWidthLarge = p2.i_2.l(60);
    public static final float tileWidthLarge = p2.i_2.l((float) 85.5);
    public static final float panelWidth = p2.i_2.l(291);
    public static final float dividerWidth = p2.i_2.l((float) 7.5);
    public static final float tinySpacing = p2.i_2.l(3);
    public static final float minimalSpacing = p2.i_2.l(4);
    public static final float maxSpacing = p2.i_2.l(160);

    public static float getMaxSpacing() {
        return maxSpacing;
    }

    public static float getDividerWidth() {
        return dividerWidth;
    }

    public static float getTinySpacing() {
        return tinySpacing;
    }

    public static float getMinimalSpacing() {
        return minimalSpacing;
    }

    // Screen width taken from the current configuration
    public static float getScreenWidth(o0.m_2 composer, int i) {
        // The composer.e call here pairs with composer.Q before the return, and the G-guarded S
        // call pairs with the G-guarded R call. The method has a single path, so each pair stays
        // matched.
        composer.e(-566711818);
        if (o0.p_2.G()) {
            o0.p_2.S(-566711818, i, -1, "com.ixdetix.common.ui.theme.<get-screenWidth> (Dimensions.kt:30)");
        }
        // screenWidthDp is the Android Configuration's int width, widened to float for the call.
        // The result of composer.q is cast, so any other type there throws ClassCastException.
        float screenWidth = p2.i_2.l(((Configuration) composer.q(
              e1_2.f())).screenWidthDp);
        if (o0.p_2.G()) {
            o0.p_2.R();
        }
        composer.Q();
        return screenWidth;
    }

    public static float getFieldWidthLarge() {
        return fieldWidthLarge;
    }

    public static float getFieldHeight() {
        return fieldHeight;
    }

    public static float getBigTileSize() {
        return bigTileSize;
    }

    public static float getTileSizeWithMedium() {
        return tileSizeWithMedium;
    }

    public static float getTileSizeWithSmall() {
        return tileSizeWithSmall;
    }

    public static float getSmallSpacing() {
        return smallSpacing;
    }

    public static float getIconSize() {
        return iconSize;
    }

    public static float getThinLine() {
        return thinLine;
    }

    public static float getHairline() {
        return hairline;
    }

    public static float getSmallRadius() {
        return smallRadius;
    }

    public static float getSmallTileSize() {
        return smallTileSize;
    }

    public static float getLargeSpacing() {
        return largeSpacing;
    }

    public static float getSheetHeight() {
        return sheetHeight;
    }
}
