package model

/** The livestream model under the package that the livestream tabs and screens import. */
typealias Livestream = app.model.Livestream
