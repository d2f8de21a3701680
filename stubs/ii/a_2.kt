// Stand-in for Cloudinary's Kotlin url-gen (not served), under the obfuscated names that
// app/cloudinary/CloudinaryUrlBuilder calls (ii, ji, ki, li, ni, oi): it writes image URLs of the form
// {base}/image/{delivery type}/{step}/{step}/.../{public id}, each step a comma-joined list of qualifiers.
// a_2 is the image host's account, by its base URL, which it reads as it writes each URL (an account
// made at start-up writes them at the base URL of the remote config that start-up fetches); a { } gathers
// an image's steps.
package ii

class a_2(private val baseUrl: () -> String) {
    fun a(steps: ji.d_2.a_2.() -> Unit): ji.d_2 = ji.d_2(baseUrl(), ji.d_2.a_2().apply(steps))
}
