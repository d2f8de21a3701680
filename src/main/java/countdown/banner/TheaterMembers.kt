package countdown.banner

import androidx.compose.runtime.Composable
import kotlinx.datetime.LocalDateTime

/** The screen a header is laid out for, under the name the immersive header gives it. */
typealias LayoutType = app.discovery.rows.LayoutType

/** The countdown to a release in the corner of the immersive header. */
@Composable
fun countdownBanner(releaseDate: LocalDateTime) = CountdownBanner(releaseDate)
