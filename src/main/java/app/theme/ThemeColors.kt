package app.theme

/**
 * The app's colours as "#RRGGBB" strings (callers parse them and force full opacity): a dark TV
 * palette with light text and an amber focus colour that stands apart from the copper accent.
 */
object ThemeColors {
    private const val BLACK = "#0B0B0F"
    private const val NEAR_BLACK = "#121218"
    private const val SURFACE = "#1E1E26"
    private const val RAISED = "#2A2A34"
    // A focused card's background: the copper and light texts drawn on it stay readable.
    private const val FOCUSED = "#3A3A46"
    private const val WHITE = "#FFFFFF"
    private const val LIGHT_GRAY = "#C9C9D1"
    private const val GRAY = "#8E8E99"
    private const val DARK_GRAY = "#4A4A55"
    private const val COPPER = "#B87B5D"
    private const val FOCUS = "#FFC34D"
    private const val RED = "#E0483E"
    private const val GREEN = "#1FBF94"

    const val background = NEAR_BLACK
    const val backgroundColor = NEAR_BLACK
    const val backgroundHex = NEAR_BLACK
    const val primaryBackground = NEAR_BLACK
    const val secondaryBackground = SURFACE
    const val sidebarBackground = SURFACE
    const val sidebarFooterBackground = RAISED
    const val rowBackground = SURFACE
    const val cardBackground = SURFACE
    const val thumbnailBackground = RAISED
    const val overlayBackground = BLACK
    const val toastBackground = RAISED
    const val qrBackground = WHITE
    const val badgeBackground = RAISED
    const val fieldColor = RAISED
    const val surface = SURFACE
    const val onSurface = WHITE
    const val primary = COPPER
    const val primaryHex = COPPER
    const val onPrimary = WHITE
    const val accent = COPPER
    const val highlightHex = FOCUS
    const val focusOutline = FOCUS
    const val focusedBackgroundColor = WHITE
    const val focusedContentColor = BLACK
    const val focusedTextColor = BLACK
    const val contentColor = WHITE
    const val activeColor = WHITE
    const val inactiveColor = GRAY
    const val textPrimary = WHITE
    // The texts of the modals' white panel (BasicModal): dark on it.
    const val primaryText = BLACK
    const val textColor = WHITE
    const val toastTextColor = WHITE
    const val secondaryText = DARK_GRAY
    const val subtitleColor = LIGHT_GRAY
    const val descriptionColor = SURFACE
    const val descriptionTextColor = LIGHT_GRAY
    const val subtextHex = GRAY
    const val label = LIGHT_GRAY
    const val labelColor = RAISED
    const val labelColorHex = LIGHT_GRAY
    const val valueColor = COPPER
    const val tagColor = COPPER
    const val foreground = WHITE
    const val iconTint = WHITE
    const val watermark = DARK_GRAY
    const val dividerColor = DARK_GRAY
    const val thumbnailBorder = WHITE
    const val borderedBadgeHex = WHITE
    const val guildBadgeHex = COPPER
    const val progressColor = COPPER
    const val chartColor = COPPER
    const val heartColor = RED
    const val originalPriceColor = GRAY
    const val perkIncludedColor = GREEN
    const val perkExcludedColor = GRAY
    const val passColor = COPPER
    const val notPassColor = GRAY
    const val unknownColor = DARK_GRAY
    // The torch voting panel: raised from the screen and from its SURFACE buttons, under its light texts.
    const val qaHex = RAISED

    fun white() = WHITE
    fun dark() = BLACK
    fun ink() = NEAR_BLACK
    fun gray() = GRAY
    fun muted() = GRAY
    fun contrast() = WHITE
    fun accent() = COPPER
    fun accentHex() = COPPER
    fun getAccent() = COPPER
    fun getBrandColor() = COPPER
    fun primary() = COPPER
    fun highlight() = FOCUS
    fun getHighlight() = FOCUSED
    fun surface() = SURFACE
    fun background() = NEAR_BLACK
    fun backgroundHex() = NEAR_BLACK
    fun hexBackground() = NEAR_BLACK
    fun getPrimaryBackground() = NEAR_BLACK
    fun textColor() = WHITE
    fun textColorHex() = WHITE
    fun titleColorHex() = WHITE
    fun bodyColorHex() = LIGHT_GRAY
    fun getThemeTextColor() = WHITE
    fun getInjectedColor() = WHITE
    fun getSubtitle() = LIGHT_GRAY
    fun badgeTextHex() = WHITE
    // The results bar's track: darker than the panel and than every tier's fill.
    fun hexColor() = BLACK
    fun guildIconColor() = COPPER
    fun lockIconColor() = LIGHT_GRAY
    fun getHeart() = RED
    fun getDivider() = DARK_GRAY
    fun getShadowColor() = "#000000"
}
