package app.discovery.rows

/** The screen a row is built for, under the name the theater's view model gives it. */
typealias RowSource = LayoutType
