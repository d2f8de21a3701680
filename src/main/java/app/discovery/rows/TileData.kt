/*
 * Holds the values one discovery tile is built from. Every field except projectType and cta has a
 * default, so callers set only what a given tile shows.
 */
package app.discovery.rows

import app.model.LivestreamStatus
import app.model.ProjectType
import app.cta.Cta
import kotlinx.datetime.LocalDateTime as ReleaseDate

public data class TileData(
   public final val projectTitle: String = "",
   public final val projectType: ProjectType,
   public final val posterUrl: String = "",
   public final val logoUrl: String = "",
   public final val watchableTitle: String = "",
   public final val projectSlug: String = "",
   public final val livestreamId: Int = 0,
   public final val livestreamStatus: LivestreamStatus? = null,
   public final val livestreamStartTime: ReleaseDate? = null,
   public final val cta: Cta
)
