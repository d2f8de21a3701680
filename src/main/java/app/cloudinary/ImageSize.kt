package app.cloudinary

/**
 * The image sizes that the mappers ask the image client for, each by the named Cloudinary
 * transformation that gives it.
 */
enum class ImageSize(val transformation: String) {
    DISCOVER_V3_BANNER_LOGO("discover_v3_banner_logo"),
    DISCOVER_V3_BANNER_LIMITED_WIDTH("discover_v3_banner_limited_width"),
}
