package datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** A text value kept in the [DataStoreManager] under [name]; it reads as [defaultValue] until one is saved. */
interface DataStoreKey {
    val name: String
    val defaultValue: String
}

/** The app's store of the values that the test menu overrides, kept across starts. */
class DataStoreManager(private val context: Context) {
    private val Context.store: DataStore<Preferences> by preferencesDataStore(name = "dynamic_options")

    suspend fun readString(key: DataStoreKey): String = observeString(key).first()

    fun observeString(key: DataStoreKey): Flow<String> =
        context.store.data.map { it[stringPreferencesKey(key.name)] ?: key.defaultValue }

    suspend fun writeString(key: DataStoreKey, value: String) {
        context.store.edit { it[stringPreferencesKey(key.name)] = value }
    }
}
