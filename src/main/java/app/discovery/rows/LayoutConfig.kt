package app.discovery.rows

/** Which screen's layout a carousel takes, by the name the carousel data gives it. */
typealias LayoutConfig = LayoutType
