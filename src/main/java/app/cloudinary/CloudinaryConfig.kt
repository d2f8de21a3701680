package app.cloudinary

/** The image host's base URL, from the remote config. */
data class CloudinaryConfig(val baseUrl: String)
