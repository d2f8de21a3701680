package app.logging

/** The crash reporter: started with its key, it keeps breadcrumbs and reports exceptions. */
interface Logger {
    fun log(apiKey: String)

    fun leaveBreadcrumb(crumb: String, metadata: Map<String, *> = emptyMap<String, Any>())

    fun recordException(throwable: Throwable)

    /** Reports a handled error. */
    fun notify(throwable: Throwable) = recordException(throwable)
}
