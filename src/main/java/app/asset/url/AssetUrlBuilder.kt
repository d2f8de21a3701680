/*
 * Turns an asset source into a delivery URL by joining a base URL, a delivery path, an optional
 * transformation path, a version segment and the source into one slash-separated string.
 * Subclasses supply the transformation path, and a nested chainable Builder holds construction
 * settings. buildUrl reads only constructor state, so calls with the same source give the same
 * URL.
 */
package app.asset.url

import app.asset.url.transform.Extension
import app.url.hasVersionNumber
import app.url.isHttpUrl
import app.url.normalizeUrlSeparators

abstract class AssetUrlBuilder(
    private val baseUrl: String,
    private val version: String?,
    private val fallbackSource: String?,
    private val extension: Extension?,
    private val signingKey: String?,
    private val assetType: String,
    private val deliveryType: String?,
) {

    abstract val transformPath: String?

    abstract class Builder(
            val baseUrl: String,
            private var assetType: String
    ) {

        var fallbackSource: String? = null
            private set

        var publicId: String? = null
            private set

        fun withPublicId(publicId: String): Builder {
            this.publicId = publicId
            return this
        }

        var extension: Extension? = null
            private set

        fun withExtension(extension: Extension): Builder {
            this.extension = extension
            return this
        }

        var sourcePath: String? = null
            private set

        var deliveryType: String? = null
            private set

        fun withDeliveryType(deliveryType: String): Builder = apply {
            this.deliveryType = deliveryType
        }
    }

    fun buildUrl(source: String?): String? {
        // A null source falls back to fallbackSource; if both are null no URL can be built and
        // null is returned.
        val resourceSource = source ?: fallbackSource ?: return null
        //If a full url is provided without a delivery type (or with the "asset" one) just return it raw
        if (isHttpUrl(resourceSource)) {
            when {
                deliveryType.isNullOrBlank() -> return resourceSource
                deliveryType == "asset" -> return resourceSource
                else -> {}
            }
        }

        // Remote URLs with any other delivery type still go through the full path assembly below.
        val urlSourcePair = AssetUrlUtils.buildUrlSourcePair(
                resourceSource,
                extension,
                signingKey
        )

        val signedSource = urlSourcePair.source
        val stringToSign = urlSourcePair.sourceToSign

        var updatedVersion = version
        // If the source doesn't already have a version and there isn't one being provided just default
        // to v1, otherwise leave it out.
        if (stringToSign.contains("/") && !hasVersionNumber(stringToSign) && !isHttpUrl(resourceSource) && updatedVersion.isNullOrBlank()) {
            updatedVersion = "1"
        }
        val normalizedVersion = if (updatedVersion != null) "v$updatedVersion" else ""

        val deliveryPath = AssetUrlUtils.buildDeliveryPath(
                assetType,
                deliveryType,
                signingKey,
        )

        val urlSegments = listOf(
                baseUrl,
                deliveryPath,
                transformPath ?: "",
                normalizedVersion,
                signedSource
        )

        // An empty transformPath or version still adds a separator to the joined string before
        // normalizeUrlSeparators runs on it.
        return normalizeUrlSeparators(urlSegments.joinToString("/"))
    }
}
