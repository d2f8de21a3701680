package app.mapper

import app.cloudinary.CloudinaryClient
import app.cloudinary.ImageSize
import app.cloudinary.RepeatMode

/**
 * The image of [resourceId] in the named transformation of [imageSize], with [transforms] as its
 * variables (e.g. "backgroundRgb" to "rgb:1A2B3C").
 */
fun CloudinaryClient.buildImageUrl(
    resourceId: String,
    imageSize: ImageSize,
    transforms: Map<String, Any?> = emptyMap(),
): String = getTransformedUrl(resourceId, RepeatMode(imageSize.transformation), variables = transforms)

/** A project's genre as the project metadata holds it (the API gives it as text). */
typealias Genre = Any
