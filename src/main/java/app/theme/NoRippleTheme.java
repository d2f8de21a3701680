/*
 * Supplies one shared ripple theme object. Each of its two overrides runs its work between
 * composer.e and composer.Q: a returns the long from t1_2.b.g(), and b returns an n0.f_2 built
 * from four zero floats.
 */
package app.theme;

import g1.t1_2;

// Ripple theme whose ripple alpha values are all zero
public final class NoRippleTheme implements n0.o_2 {
    public static final NoRippleTheme INSTANCE = new NoRippleTheme();

    @Override
    public long a(o0.m_2 composer, int i) {
        composer.e(-1903738513);
        if (o0.p_2.G()) {
            o0.p_2.S(-1903738513, i, -1, "com.ixdetix.common.ui.theme.NoRippleTheme.defaultColor (NoRippleTheme.kt:9)");
        }
        long defaultColor = t1_2.b.g();
        if (o0.p_2.G()) {
            o0.p_2.R();
        }
        composer.Q();
        return defaultColor;
    }

    @Override
    public n0.f_2 b(o0.m_2 composer, int i) {
        composer.e(711766090);
        if (o0.p_2.G()) {
            o0.p_2.S(711766090, i, -1, "com.ixdetix.common.ui.theme.NoRippleTheme.rippleAlpha (NoRippleTheme.kt:12)");
        }
        // The double literals are narrowed to float, and a new object is built on each call rather
        // than shared.
        n0.f_2 rippleAlpha = new n0.f_2((float) 0.0d, (float) 0.0d, (float) 0.0d, (float) 0.0d);
        if (o0.p_2.G()) {
            o0.p_2.R();
        }
        composer.Q();
        return rippleAlpha;
    }
}
