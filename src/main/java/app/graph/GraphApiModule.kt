package app.graph

/** The main GraphQL API's client headers module (app.network2's), under the name that the network module includes. */
object GraphApiModule {
    val module get() = app.network2.networkModule
}
