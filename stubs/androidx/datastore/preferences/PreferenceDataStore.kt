/* Stand-in for androidx.datastore's preferencesDataStore (an Android library that is not served): a working
   store of typed preferences in a properties file under the app's files folder, one store a file. */
package androidx.datastore.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.File
import java.util.Properties
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** The store of the file `datastore/<name>.preferences_pb` in the context's files folder; one instance a file. */
fun preferencesDataStore(name: String): ReadOnlyProperty<Context, DataStore<Preferences>> =
    ReadOnlyProperty { context, _ ->
        val file = File(context.applicationContext.filesDir, "datastore/$name.preferences_pb")
        synchronized(PreferenceDataStore.stores) {
            PreferenceDataStore.stores.getOrPut(file.absolutePath) { PreferenceDataStore(file) }
        }
    }

internal class PreferenceDataStore(private val file: File) : DataStore<Preferences> {
    private val current = MutableStateFlow<Preferences?>(null)
    private val mutex = Mutex()

    /**
     * The first access reads the file at once on the calling thread, unlike androidx.datastore,
     * which reads it when the flow is first collected.
     */
    override val data: Flow<Preferences>
        get() = current.filterNotNull().also { if (current.value == null) current.compareAndSet(null, read()) }

    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences = mutex.withLock {
        val updated = transform(current.value ?: read())
        withContext(Dispatchers.IO) { write(updated) }
        current.value = updated
        updated
    }

    /** Each value is kept as text, its type as a prefix: `b:true`, `s:es`. */
    private fun read(): Preferences {
        if (!file.exists()) return emptyPreferences()
        val properties = Properties().apply { file.inputStream().use(::load) }
        val preferences = MutablePreferences()
        for (name in properties.stringPropertyNames()) {
            val value = properties.getProperty(name)
            when (value.substringBefore(':')) {
                "b" -> preferences[booleanPreferencesKey(name)] = value.substringAfter(':').toBoolean()
                "s" -> preferences[stringPreferencesKey(name)] = value.substringAfter(':')
            }
        }
        return preferences
    }

    private fun write(preferences: Preferences) {
        val properties = Properties()
        for ((key, value) in preferences.asMap()) {
            properties.setProperty(key.name, (if (value is Boolean) "b:" else "s:") + value)
        }
        file.parentFile?.mkdirs()
        // Overwrites the file in place, unlike androidx.datastore, which writes a scratch file and
        // renames it over the old one.
        file.outputStream().use { properties.store(it, null) }
    }

    companion object {
        val stores = mutableMapOf<String, PreferenceDataStore>()
    }
}
