package app.theme;

/**
 * Font metrics per text style
 */
public final class TypographyTokens {
    /**
     * The tokens are static, yet the getters are instance methods reached through INSTANCE.
     */
    public static final TypographyTokens INSTANCE = new TypographyTokens();

    /**
     * Arguments are fontSize, lineHeight and letterSpacing, in that order. Every token here has a
     * lineHeight larger than its fontSize. For example, 45 rises to 54, a ratio of 1.2.
     */
    public static final FontMetrics hugeDisplay = new FontMetrics(45.0f, 54.0f, -0.5f);
    /**
     * The display and headline tokens and titleLarge use negative letter spacing. The body, label
     * and subtitleLarge tokens use +0.5, and the rest use 0.
     */
    public static final FontMetrics displayLarge = new FontMetrics(30.0f, 34.0f, -1.5f);
    public static final FontMetrics displayMedium = new FontMetrics(24.0f, 27.0f, -1.0f);
    public static final FontMetrics displaySmall = new FontMetrics(20.0f, 23.0f, -1.0f);
    public static final FontMetrics headlineLarge = new FontMetrics(18.0f, 20.0f, -0.5f);
    public static final FontMetrics headlineMedium = new FontMetrics(16.0f, 18.0f, -0.5f);
    public static final FontMetrics headlineSmall = new FontMetrics(14.0f, 16.0f, -0.25f);
    /**
     * titleLarge is the tightest ratio, at 12 to 13. captionLarge shares the 12 font size but uses
     * an 18 line height.
     */
    public static final FontMetrics titleLarge = new FontMetrics(12.0f, 13.0f, -0.25f);
    public static final FontMetrics titleMedium = new FontMetrics(10.0f, 12.0f, 0.0f);
    public static final FontMetrics titleSmall = new FontMetrics(9.0f, 11.0f, 0.0f);
    public static final FontMetrics titleTiny = new FontMetrics(8.0f, 10.0f, 0.0f);
    /**
     * bodyLarge and titleMedium share the 10 font size but differ in line height and letter
     * spacing, so they are not equal.
     */
    public static final FontMetrics bodyLarge = new FontMetrics(10.0f, 13.5f, 0.5f);
    public static final FontMetrics bodyMedium = new FontMetrics(8.5f, 11.0f, 0.5f);
    public static final FontMetrics bodySmall = new FontMetrics(7.5f, 9.0f, 0.5f);
    public static final FontMetrics labelLarge = new FontMetrics(6.5f, 8.0f, 0.5f);
    public static final FontMetrics labelMedium = new FontMetrics(5.5f, 7.0f, 0.5f);
    /**
     * The caption and overline tokens have much taller line heights, for example 12 rising to 18,
     * a ratio of 1.5.
     */
    public static final FontMetrics captionLarge = new FontMetrics(12.0f, 18.0f, 0.0f);
    public static final FontMetrics captionMedium = new FontMetrics(10.0f, 16.0f, 0.0f);
    public static final FontMetrics captionSmall = new FontMetrics(9.0f, 15.0f, 0.0f);
    public static final FontMetrics overlineLarge = new FontMetrics(8.0f, 14.0f, 0.0f);
    public static final FontMetrics overlineMedium = new FontMetrics(7.0f, 13.0f, 0.0f);
    public static final FontMetrics subtitleLarge = new FontMetrics(9.0f, 12.0f, 0.5f);
    /** Between subtitleLarge and subtitleSmall: the Discover loading screen's line under its title. */
    public static final FontMetrics subtitleMedium = new FontMetrics(8.5f, 11.0f, 0.25f);
    /**
     * subtitleSmall holds the same three values as titleTiny, so the two are equal under
     * FontMetrics.equals and hash alike.
     */
    public static final FontMetrics subtitleSmall = new FontMetrics(8.0f, 10.0f, 0.0f);
    public static final FontMetrics footnote = new FontMetrics(7.0f, 9.0f, 0.0f);
    public static final FontMetrics footnoteSmall = new FontMetrics(6.0f, 8.0f, 0.0f);
    public static final FontMetrics tinyLabel = new FontMetrics(5.0f, 7.0f, 0.0f);
    /**
     * Names that screens use for the tokens above.
     */
    public static final FontMetrics title = titleLarge;
    public static final FontMetrics body = bodyLarge;
    public static final FontMetrics description = bodyLarge;
    public static final FontMetrics caption = captionMedium;
    public static final FontMetrics label = labelLarge;
    // the number in a thumbnail's count badge
    public static final FontMetrics counter = labelLarge;
    public static final FontMetrics small = bodySmall;
    public static final FontMetrics columnHeader = titleMedium;
    // the view counter's count and blurb, named by their sizes
    public static final FontMetrics twentyFourSp = displayMedium;
    public static final FontMetrics sixteenSp = headlineMedium;

    /**
     * Not every token has a getter. For example, bodySmall, labelLarge and footnote are reachable
     * only as public static fields.
     */
    public final FontMetrics getSubtitleSmall() {
        return subtitleSmall;
    }

    public final FontMetrics getSubtitleLarge() {
        return subtitleLarge;
    }

    public final FontMetrics getDisplayLarge() {
        return displayLarge;
    }

    public final FontMetrics getBodyMedium() {
        return bodyMedium;
    }

    public final FontMetrics getBodyLarge() {
        return bodyLarge;
    }

    public final FontMetrics getHugeDisplay() {
        return hugeDisplay;
    }

    public final FontMetrics getDisplaySmall() {
        return displaySmall;
    }

    public final FontMetrics getHeadlineLarge() {
        return headlineLarge;
    }

    public final FontMetrics getHeadlineMedium() {
        return headlineMedium;
    }

    public final FontMetrics getDisplayMedium() {
        return displayMedium;
    }

    public final FontMetrics getHeadlineSmall() {
        return headlineSmall;
    }

    public final FontMetrics getCaptionSmall() {
        return captionSmall;
    }

    public final FontMetrics getOverlineMedium() {
        return overlineMedium;
    }

    public final FontMetrics getCaptionMedium() {
        return captionMedium;
    }

    public final FontMetrics getCaptionLarge() {
        return captionLarge;
    }

    public final FontMetrics getTitleLarge() {
        return titleLarge;
    }

    public final FontMetrics getTitleMedium() {
        return titleMedium;
    }

    public final FontMetrics getTitleSmall() {
        return titleSmall;
    }

    public final FontMetrics getTitleTiny() {
        return titleTiny;
    }
}
