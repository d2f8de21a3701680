// Stand-in for Cloudinary's url-gen (see ii/a_2.kt): where a crop keeps the image.
package ni

object d_2 {
    /** The automatic gravity. */
    fun b() = "g_auto"

    /** Gravity on [focus]. */
    fun d(focus: String) = "g_$focus"
}

object b_2 {
    /** A face. */
    fun a() = "face"
}
