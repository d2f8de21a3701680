package app.focus

/** How a badge is drawn, by the name the hero carousel uses. */
typealias BadgeStyle = BadgeType
