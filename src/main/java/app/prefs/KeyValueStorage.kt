package app.prefs

/**
 * Typed key-value storage. [init] must run before any other call.
 */
interface KeyValueStorage {
    fun init()
    fun getStoredString(key: String, default: String?): String?
    fun getString(key: String, defaultValue: String = ""): String
    fun getBoolean(key: String, default: Boolean = false): Boolean
    fun getInt(key: String, default: Int = 0): Int
    fun getLong(key: String, default: Long = 0L): Long
    fun putString(key: String, value: String?)
    fun putBoolean(key: String, value: Boolean)
    fun putInt(key: String, value: Int)
    fun putLong(key: String, value: Long)
    fun contains(key: String): Boolean
    fun remove(key: String)
    fun getAll(): Map<String, *>

    /** Deletes the stored file; true when it was deleted. */
    fun clear(): Boolean
}
