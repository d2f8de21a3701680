// Stand-in for Cloudinary's url-gen (see ii/a_2.kt): delivery qualifiers.
package ki

/** The automatic format. */
object e_2 {
    fun a() = "f_auto"
}

class c_2 {
    /** Progressive loading. */
    object a_2 {
        const val d = "fl_progressive"
    }
}

/** The PNG format. */
object l_2 {
    fun a() = "f_png"
}
