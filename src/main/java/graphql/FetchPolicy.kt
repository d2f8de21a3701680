package graphql

/** The fetch policy under the package that the episode player imports. */
typealias FetchPolicy = app.graphql4.FetchPolicy
