package app.graphql4

/** The app's own fetch policies; [FetchPolicyMapper] maps them to Apollo's. */
enum class FetchPolicy { NetworkFirst, CacheOnly, CacheFirst, Default }
