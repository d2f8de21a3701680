package app.di6

/** The Ktorfit module, under the name that the network module includes. */
object KtorfitModules {
    val module get() = ktorfitModule
}
