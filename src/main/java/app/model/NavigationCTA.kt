/*
 * A serializable CardContent holding a card's id, icon, title, content type, project slug and
 * optional watchable id.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class NavigationCTA(
  override val id: String,
  override val icon: String? = null,
  override val title: String? = null,
  override val contentType: String? = null,
  val watchableId: String? = null,
  override val projectSlug: String? = null,
) : CardContent
