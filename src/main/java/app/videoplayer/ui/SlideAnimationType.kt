package app.videoplayer.ui

/**
 * How a player panel comes and goes: fading only, sliding in from the side, or scaling from half
 * its size.
 */
enum class SlideAnimationType {
    FadeOnly,
    HorizontalSlide,
    HorizontalSlideHalf
}
