/*
 * Builds image delivery URLs: the base builder is fixed to the "image" asset type, and its
 * transformation path comes from a Transformation built up through the nested Builder's addAction
 * calls.
 */
package app.asset.url

import app.asset.url.transform.Action
import app.asset.url.transform.Extension
import app.asset.url.transform.TransformBuilder
import app.asset.url.transform.Transformation

class ImageUrlBuilder(
        baseUrl: String,
        version: String?,
        fallbackSource: String?,
        extension: Extension?,
        signingKey: String?,
        deliveryType: String?,
        private val transform: Transformation?
): AssetUrlBuilder(
        baseUrl,
        version,
        fallbackSource,
        extension,
        signingKey,
        "image",
        deliveryType
) {

    /**
     * Null when no action was ever added, so the transformation segment is empty; otherwise the
     * Transformation's string form.
     */
    override val transformPath: String?
        get() = transform?.let {
            "${it}"
        }

    class Builder(baseUrl: String): AssetUrlBuilder.Builder(baseUrl, "image"), TransformBuilder<Builder> {

        private var transform: Transformation? = null

        override fun addAction(action: Action) = apply {
            // The first action starts a fresh Transformation; later ones are added to the result
            // of the previous call.
            transform = (transform ?: Transformation()).addAction(action)
        }

        fun build() =  ImageUrlBuilder(
            baseUrl,
            fallbackSource,
            publicId,
            extension,
            sourcePath,
            deliveryType,
            transform
        )
    }
}
