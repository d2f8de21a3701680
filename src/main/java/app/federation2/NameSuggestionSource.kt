package app.federation2

import app.model.EditProfileFieldType
import kotlinx.coroutines.flow.Flow

/** Saves the signed-in user's first or last name; each emission tells whether it was saved. */
interface NameSuggestionSource {
    suspend fun fetchNameSuggestion(type: EditProfileFieldType, name: String): Flow<Boolean>

    suspend fun updateField(type: EditProfileFieldType, name: String?): Flow<Boolean> =
        fetchNameSuggestion(type, name.orEmpty())
}
