/*
 * Holds a text style's font size, line height and letter spacing as immutable floats. It has value
 * equality, so two instances built from the same three numbers are interchangeable in comparisons
 * and as hash keys.
 */
package app.theme;

/**
 * Font size, line height and letter spacing of a text style
 */
public final class FontMetrics {
    public final float fontSize;
    public final float lineHeight;
    public final float letterSpacing;

    public FontMetrics(float fontSize, float lineHeight, float letterSpacing) {
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.letterSpacing = letterSpacing;
    }

    public final float getFontSize() {
        return this.fontSize;
    }

    public final float getLetterSpacing() {
        return this.letterSpacing;
    }

    public final float getLineHeight() {
        return this.lineHeight;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontMetrics)) {
            return false;
        }
        FontMetrics fontMetrics = (FontMetrics) obj;
        // Float.compare counts NaN equal to NaN and 0.0f unequal to -0.0f, which agrees with the
        // floatToIntBits values that hashCode uses.
        if (Float.compare(this.fontSize, fontMetrics.fontSize) != 0) {
            return false;
        }
        if (Float.compare(this.lineHeight, fontMetrics.lineHeight) != 0) {
            return false;
        }
        if (Float.compare(this.letterSpacing, fontMetrics.letterSpacing) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computes (fontSize*31 + lineHeight)*31 + letterSpacing over the float bit patterns,
        // wrapping on int overflow. With bit values 1, 2 and 3 this gives (31+2)*31+3 = 1026.
        int floatToIntBits = Float.floatToIntBits(this.fontSize) * 31;
        return Float.floatToIntBits(this.letterSpacing) + ((floatToIntBits
              + Float.floatToIntBits(this.lineHeight)) * 31);
    }

    public final String toString() {
        return "FontMetrics(fontSize=" + this.fontSize + ", lineHeight=" + this.lineHeight + ", letterSpacing=" + this.letterSpacing + ")";
    }
}
