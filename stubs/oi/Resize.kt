// Stand-in for Cloudinary's url-gen (see ii/a_2.kt): resize steps, each a crop mode with its qualifiers.
package oi

class b_2(mode: String) {
    internal val qualifiers = mutableListOf("c_$mode")

    /** The width. */
    fun i(width: Int): Any? = qualifiers.add("w_$width")

    /** The height. */
    fun k(height: Int): Any? = qualifiers.add("h_$height")

    /** The aspect ratio. */
    fun b(ratio: String): Any? = qualifiers.add("ar_$ratio")

    /** The gravity. */
    fun o(gravity: String): Any? = qualifiers.add(gravity)
}

object g_2 {
    fun b(resize: b_2.() -> Unit) = b_2("crop").apply(resize)

    fun d(resize: b_2.() -> Unit) = b_2("fill").apply(resize)

    fun f(resize: b_2.() -> Unit) = b_2("scale").apply(resize)

    fun h(resize: b_2.() -> Unit) = b_2("fit").apply(resize)
}
