/*
 * Builds Cloudinary image URLs for each kind of image the app shows, all through the private
 * buildUrl helper at the end. Each public method passes an id and a lambda of transformation
 * calls. buildUrl first applies either fetch mode or its default setup and quality, then runs that
 * lambda, then renders the URL. Pixel sizes are given for a 1080px-wide or 1920px-high reference
 * and pass through scaleWidth or scaleHeight, which read the device resolution on every call.
 */
package app.cloudinary

import app.device.DeviceProfile
import app.experiments.PifAttributionToastSource

class CloudinaryUrlBuilder(
    private val cloudinary: ii.a_2,
    private val deviceInfo: DeviceProfile,
    private val experimentPIFAttributionToast: PifAttributionToastSource
) : app.cloudinary.CloudinaryClient {
    override fun getResizedUrl(
        id: String,
        height: Int,
        crop: String?,
        lazy: Boolean,
        externalSource: Boolean,
        lossless: Boolean
    ): String {
        return buildUrl(this.cloudinary, id, externalSource, lossless) {
            // The crop ratio is added as its own step before the sizing step, and it is skipped
            // entirely when crop is null.
            crop?.let { ratio ->
                y(
                    oi.g_2.b {
                        b(ratio)
                    }
                )
            }
            y(oi.g_2.f {
                // When lazy is true, the height goes to k unscaled; otherwise it is first scaled
                // to the device height.
                if (lazy) {
                    k(height)
                } else {
                    scaleHeight(height)
                }
            })

        }
    }

    override fun getFetchUrl(url: String): String {
        // The url is passed as the source for fetch mode, so buildUrl skips its default quality
        // branch for it.
        return buildUrl(cloudinary, url, useFetch = true) {
            y(oi.g_2.b {
                b("1:1")
            })
        }
    }

    override fun getTransformedUrl(
        id: String,
        transform: RepeatMode,
        scale: Int?,
        dynamicSize: Boolean,
        variables: Map<String, Any?>,
        externalSource: Boolean,
        lossless: Boolean
    ): String {
        return buildUrl(this.cloudinary, id, externalSource, lossless) {
            // Variables are applied in map iteration order, before the named transformation whose
            // label follows.
            variables.forEach {
                n(it.key, it.value)
            }
            w(transform.label)
            scale?.let {
                y(oi.g_2.h {
                    scaleHeight(it)
                })
            }
            // The quality is created here and set on the builder.
            u(if (dynamicSize) {
                li.b_2.b("auto")
            } else {
                li.b_2.b("eco")
            })
        }
    }

    override fun getSquareUrl(id: String): String {
        return buildUrl(this.cloudinary, id) {
            q(ki.c_2.a_2.d)
            y(oi.g_2.d {
                scaleWidth(450)
                b("9:5")
                o(ni.d_2.b())
            })
        }
    }

    override fun getPortraitUrl(id: String): String {
        return buildUrl(this.cloudinary, id) {
            y(oi.g_2.d {
                scaleHeight(300)
                b("9:16")
                o(ni.d_2.d(ni.b_2.a()))
            })
        }
    }

    override fun getThumbnailUrl(id: String): String {
        return buildUrl(this.cloudinary, id) {
            q(ki.c_2.a_2.d)
            y(oi.g_2.d {
                scaleWidth(200)
                b("9:5")
                o(ni.d_2.b())
            })
        }
    }

    override fun getFlagUrl(countryCode: String): String {
        // The public id is the experiment source's prefix followed directly by the country code,
        // with no separator added.
        return buildUrl(this.cloudinary, experimentPIFAttributionToast.prefix + countryCode) {
            y(oi.g_2.d {
                scaleHeight(48)
                b("1:1")
            })
            A(ki.l_2.a())
        }
    }

    override fun getBannerUrl(id: String): String {
        return buildUrl(this.cloudinary, id) {
            y(oi.g_2.d {
                scaleWidth(1080)
                b("16:9")
                o(ni.d_2.b())
            })
        }
    }

    override fun getCroppedUrl(
        id: String,
        width: Int,
        crop: String?,
        lazy: Boolean,
        externalSource: Boolean,
        lossless: Boolean
    ): String {
        return buildUrl(this.cloudinary, id, externalSource, lossless) {
            crop?.let { ratio ->
                y(
                    oi.g_2.b {
                        b(ratio)
                    }
                )
            }
            y(oi.g_2.f {
                // This mirrors getResizedUrl on width: when lazy is true, i receives the width
                // unscaled.
                if (lazy) {
                    i(width)
                } else {
                    scaleWidth(width)
                }
            })

        }
    }

    override fun getPlainUrl(id: String, externalSource: Boolean, lossless: Boolean): String {
        // With no transform lambda, only buildUrl's defaults shape this URL.
        return buildUrl(
            cloudinary = this.cloudinary,
            public_id = id,
            useFetch = externalSource,
            lossless = lossless
        )
    }

    // Sizes are given for a 1080px reference; they are scaled to the device's value.
    private fun oi.b_2.scaleWidth(width: Int): Any? {
        val screenWidth = deviceInfo.resolution.widthPx
        if (screenWidth == 1080) return this.i(width)
        // Example: on a 720px-wide screen the factor is 1.5, so 450 becomes 300. toInt truncates
        // any fraction toward zero.
        val factor = 1080f / screenWidth
        val correctedWidth = (width / factor).toInt()
        LOG.debug { "Correcting height of $width by factor of $factor to $correctedWidth" }
        return this.i(correctedWidth)
    }

    // Sizes are given for a 1920px reference; they are scaled to the device's value.
    private fun oi.b_2.scaleHeight(height: Int): Any? {
        val screenHeight = deviceInfo.resolution.heightPx
        if (screenHeight == 1920) return this.k(height)
        // Example: on a 1280px-high screen the factor is 1.5, so 300 becomes 200. On a 2560px-high
        // screen the factor is 0.75, so the same 300 becomes 400.
        val factor = 1920f / screenHeight
        val correctedHeight = (height / factor).toInt()
        LOG.debug { "Correcting width of $height by factor of $factor to $correctedHeight" }
        return this.k(correctedHeight)
    }

    private companion object {
        val LOG = io.github.oshai.kotlinlogging.KotlinLogging.logger("CloudinaryUseCaseImpl")
    }
}

private fun buildUrl(
    cloudinary: ii.a_2,
    public_id: String,
    useFetch: Boolean = false,
    lossless: Boolean = false,
    transform: ji.d_2.a_2.() -> Unit = {}
) = cloudinary.a {
    // In fetch mode the id goes to l and null is passed to the final a call. Otherwise the id
    // itself is passed to that call.
    if (useFetch) {
        this.l(public_id)
        this.d("fetch")
    } else {
        this.e(ki.e_2.a())
        // Lossless asks for quality "100"; otherwise the value from li.c_2.a() is used.
        this.u(li.b_2.b(if (lossless) "100" else li.c_2.a()))
    }
    // The caller's lambda runs after the defaults above, so its calls follow them. A null result
    // from the final call becomes an empty string through orEmpty.
    transform()
}.a(if (useFetch) null else public_id).orEmpty()
