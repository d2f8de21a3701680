package app.graphql3

/** The signed-in user's profile: the user query under the name that the main API's client uses. */
typealias ProfileQuery = UserQuery
