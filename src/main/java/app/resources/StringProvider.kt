package app.resources

/** Reads the app's strings by their resource ids, formatted with [formatArgs]. */
interface StringProvider {
    fun getString(id: Int, vararg formatArgs: Any): String

    fun getStringByName(id: String, vararg formatArgs: Any): String

    operator fun invoke(id: Int, vararg formatArgs: Any): String = getString(id, *formatArgs)
}
