package app.focus

/** How a badge is drawn, under the name the theater's view model gives it. */
typealias BadgeStyle = BadgeType
