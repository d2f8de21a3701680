// Stand-in for Cloudinary's url-gen (see ii/a_2.kt): an image, and the builder of its steps.
package ji

class d_2(private val baseUrl: String, private val image: a_2) {
    /** The URL of [source], or of the public id the steps set; null without either. */
    fun a(source: String?): String? {
        val id = source ?: image.publicId ?: return null
        return (listOf(baseUrl.trimEnd('/'), "image", image.deliveryType) + image.steps + id.trimStart('/')).joinToString("/")
    }

    class a_2 {
        internal var publicId: String? = null
        internal var deliveryType = "upload"
        internal val steps = mutableListOf<String>()

        /** The public id (for a fetch, the outside URL). */
        fun l(publicId: String) { this.publicId = publicId }

        /** The delivery type: upload, or fetch for an outside URL. */
        fun d(deliveryType: String) { this.deliveryType = deliveryType }

        /** The format. */
        fun e(format: String) { steps += format }

        /** The quality. */
        fun u(quality: String) { steps += quality }

        /** A resize step. */
        fun y(resize: oi.b_2) { steps += resize.qualifiers.joinToString(",") }

        /** A user variable. */
        fun n(name: String, value: Any?) { steps += "\$${name}_$value" }

        /** A named transformation. */
        fun w(name: String) { steps += "t_$name" }

        /** A delivery flag. */
        fun q(flag: String) { steps += flag }

        /** A delivery qualifier. */
        fun A(qualifier: String) { steps += qualifier }
    }
}
