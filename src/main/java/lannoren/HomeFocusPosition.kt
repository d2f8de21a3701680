package lannoren

/** Which nested row takes focus first, by the name the hero carousel uses. */
typealias FocusPosition = FocusedPosition
