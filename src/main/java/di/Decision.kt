/*
 * Holds one experiment decision: an on/off flag plus a map of variables that typed getters read
 * back by casting.
 */
package di

data class Decision(val isEnabled: Boolean, val variables: Map<String, Any?>) {

    fun isOn() = isEnabled

    /**
     * A missing key gives null, but a value of another type, such as Double 3.5 read here, throws
     * ClassCastException.
     */
    fun getBooleanVariable(key: String): Boolean? = variables[key] as Boolean?

    fun getIntegerVariable(key: String): Int? = variables[key] as Int?

    fun getString(key: String): String? = variables[key] as String?

    fun getStringVariable(key: String): String? = variables[key] as String?

    fun getAllVariables(): Map<String, Any?> = variables

    @get:JvmName("allVariablesMap")
    val allVariables: Map<String, Any?> get() = variables
}
