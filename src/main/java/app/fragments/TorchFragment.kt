/*
 * Holds fragment data in which only id, and each nested TorchTag's id, is non-null. torchTags may
 * itself be null and may hold null entries.
 */
package app.fragments

import com.apollographql.apollo.api.*

data class TorchFragment(
  val id: String,
  val title: String?,
  val description: String?,
  val posterCloudinaryPath: String?,
  val url: String?,
  val duration: Int?,
  val latestWatchPosition: Int?,
  val torchTags: List<TorchTag?>?
) : Fragment.Data {
  data class TorchTag(
    val id: String,
    val type: String?,
    val name: String?
  )
}
