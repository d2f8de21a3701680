/* Stand-in for androidx.datastore's DataStore (an Android library that is not served): see PreferenceDataStore. */
package androidx.datastore.core

import kotlinx.coroutines.flow.Flow

/** Holds one value of [T] that is read as a flow and changed by transactions. */
interface DataStore<T> {
    val data: Flow<T>

    suspend fun updateData(transform: suspend (t: T) -> T): T
}
