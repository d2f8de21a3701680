package app.ui.composable

/** A badge, by the package the hero imports it from. */
typealias Badge = app.focus.Badge

/** A row of [badges] with a separator dot after each badge at the indices [title], as the hero draws it. */
data class BadgeInfo(val badges: List<Badge>, val title: List<Int>)

/** A row of badges, by the name the hero carousel builds it under. */
typealias BadgeRow = BadgeInfo
