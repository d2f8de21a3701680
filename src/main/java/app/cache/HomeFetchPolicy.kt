package app.cache

/** How a load uses the GraphQL cache, by the package that sollevik's HomeViewModel imports. */
typealias FetchPolicy = app.graphql4.FetchPolicy
