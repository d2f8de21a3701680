// Stand-in for Cloudinary's url-gen (see ii/a_2.kt): the quality qualifier.
package li

object b_2 {
    fun b(level: String) = "q_$level"
}

/** The automatic quality level. */
object c_2 {
    fun a() = "auto"
}
