package app.model

import app.discovery.rows.LayoutType

/** The Discover screen's names for the model's members. */

/** The screen that a project's carousel is built for, as the Discover view model names it. */
typealias ProjectSource = LayoutType

/** Each rail's section key is its id, as the CMS sends it. */
val FeaturedCarouselRail.key: String get() = id

val ElriNex.key: String get() = id

val CollectionRail.key: String get() = id

val HydraRail.key: String get() = id

/** A livestream tile's poster: its banner. */
val Livestream.posterUrl: String? get() = bannerUrl

/** hasDistributionItem over a project's phases, which the project metadata keeps untyped. */
@JvmName("hasDistributionItemOfAny")
fun List<Any>.hasDistributionItem(): Boolean = filterIsInstance<Phase>().hasDistributionItem()
