package app.profiles

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.SessionController
import app.asset.AssetConfigUseCase
import app.asset.AssetKey
import app.asset.SizeLimit
import app.federation2.NameSuggestionSource
import app.model.EditProfileFieldType
import app.model.GuildSummary
import app.model.UserProfile
import app.nav.Destination
import app.nav.RoutePart
import app.navigation.NavigationUseCase
import app.telemetry.ioExceptionContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * ViewModel for editing user profile information, particularly first name and last name.
 * Handles real-time saving of individual fields.
 */
class EditProfileViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val editAdminProfileUseCase: NameSuggestionSource,
    private val assetConfigUseCase: AssetConfigUseCase,
    private val accountUseCase: SessionController,
    private val navigationUseCase: NavigationUseCase
) : ViewModel() {

    /**
     * URL for the background image.
     */
    val backgroundImageUrl: String by lazy {
        assetConfigUseCase.getAssetUrl(AssetKey.DISCOVER_V4_BACKGROUND_V2, SizeLimit.LimitedWidth(1920), true)
    }

    /**
     * URL for the generic profile avatar image.
     */
    val avatarUrl: String by lazy {
        assetConfigUseCase.getAssetUrl(AssetKey.PROFILES_GENERIC_AVATAR, SizeLimit.LimitedWidth(300))
    }

    /**
     * State holder for the [EditProfileFieldType] that was most recently saved.
     */
    private val _editingField = MutableStateFlow<EditProfileFieldType?>(null)
    val editingField: StateFlow<EditProfileFieldType?> = _editingField
    /**
     * State holder for the first name text field.
     */
    val firstName = savedStateHandle.getStateFlow(EditProfileFieldType.FirstName.key, currentProfile?.firstName)
    /**
     * State holder for the last name text field.
     */
    val lastName = savedStateHandle.getStateFlow(EditProfileFieldType.LastName.key, currentProfile?.lastName)

    private val _isSaving = MutableStateFlow(false)
    val isSavingFlow: StateFlow<Boolean> = _isSaving
    private var savingJob: Job? = null

    /**
     * The latest fetched user profile details.
     * Used to get initial values for editing.
     */
    private val currentProfile: UserProfile?
        get() = accountUseCase.sessionFlow.value?.userProfile

    /**
     * This is the first role flagged as selected. It is null when there is no session or no role
     * is selected.
     */
    private val selectedItem: GuildSummary?
        get() = accountUseCase.sessionFlow.value?.guildRoles?.firstOrNull { it.isSelected }


    /**
     * Stores the selected content rating and navigates to the content rating screen.
     */
    fun applyContentRating() {
        val profileId = selectedItem?.profileId
        val contentRatingPreferenceId = selectedItem?.contentRatingPreference?.id
        // Without a selected role or a content rating preference, nothing is stored and no
        // navigation happens.
        if (profileId != null && contentRatingPreferenceId != null) {
            // The id is stored under the field key so saveFieldIfChanged can later compare it with
            // the selected role's preference.
            savedStateHandle[EditProfileFieldType.ContentRating.key] = contentRatingPreferenceId
            navigationUseCase.navigate(
                routePartMap = mapOf(
                    RoutePart.ProfileId to profileId,
                    RoutePart.ContentRatingPreferenceId to contentRatingPreferenceId
                ),
                destination = Destination.ContentRating
            )
        }
    }

    /**
     * Navigates to the edit admin screen.
     */
     fun navigateToEditAdmin() {
         navigationUseCase.navigate(destination = Destination.EditAdmin)
     }


    /**
     * Saves the profile field if its current value differs from the initial value in the latest profile.
     * Handles Avatar and ContentRating by showing indicator immediately.
     * Handles other fields through [editAdminProfileUseCase] and shows the indicator only upon success.
     *
     * @param field The [EditProfileFieldType] to potentially save.
     */
    private fun saveFieldIfChanged(field: EditProfileFieldType) {
        val initialValue = when (field) {
            EditProfileFieldType.FirstName -> currentProfile?.firstName
            EditProfileFieldType.LastName -> currentProfile?.lastName
            EditProfileFieldType.Avatar -> currentProfile?.image
            // Content rating is compared with the selected guild role's preference, not with a
            // field of the user profile.
            EditProfileFieldType.ContentRating -> selectedItem?.contentRatingPreference?.id
        }
        val newValue = savedStateHandle.get<String>(field.key)
        // A null or blank value is never saved, so clearing a name field sends nothing, and a
        // value equal to the profile's current one is skipped.
        if (initialValue == newValue || newValue.isNullOrBlank()) return


        when (field) {

            EditProfileFieldType.Avatar,
            EditProfileFieldType.ContentRating -> {
                startSavingIndicator(field)
            }

            EditProfileFieldType.FirstName,
            EditProfileFieldType.LastName -> {
                viewModelScope.launch(ioExceptionContext) {
                    // The handle is read again inside the coroutine, so the value sent is whatever
                    // is stored when the coroutine runs, which can differ from newValue.
                    editAdminProfileUseCase.updateField(field, savedStateHandle.get<String>(field.key)).collect { isSaved ->
                        if (isSaved) {
                            // The session is requested again before the indicator starts, because
                            // the initial values compared above come from sessionFlow.
                            accountUseCase.getSessionState()
                            startSavingIndicator(field)
                        }
                    }
                }
            }
        }
    }

    /**
     * Called when the user modifies the first name text field.
     */
    fun setFirstName(name: String) {
        savedStateHandle[EditProfileFieldType.FirstName.key] = name
    }

    /**
     * Called when the user modifies the last name text field.
     */
     fun setLastName(name: String) {
         savedStateHandle[EditProfileFieldType.LastName.key] = name
    }

    // The screen calls this when the user leaves a name field or presses Done.
    fun onFieldUpdated(field: EditProfileFieldType) = saveFieldIfChanged(field)
    /**
     * Starts the saving indicator for the given field and launches a timer to stop it.
     *
     * @param field The [EditProfileFieldType] that is being saved.
     */
    private fun startSavingIndicator(field: EditProfileFieldType) {
        // Only one timer exists for all fields. A new save cancels the old one and restarts the
        // five-second window, and the new job sets both flows itself.
        savingJob?.cancel()
        savingJob = viewModelScope.launch {
            _editingField.value = field
            _isSaving.value = true
            // The indicator stays on for five seconds after the most recent save. Cancelling
            // during the delay leaves _isSaving unchanged until the next job sets it.
            delay(5.seconds)
            _isSaving.value = false
         }
     }

    /**
     * Saves the avatar and content rating if changed, then resets them to the profile's current values.
     */
    fun saveProfile() {
        // Each field is compared before its handle entry is reset. Resetting first would make the
        // stored and initial values equal, so nothing would be saved.
        saveFieldIfChanged(EditProfileFieldType.Avatar)
        savedStateHandle[EditProfileFieldType.Avatar.key] = currentProfile?.image
        saveFieldIfChanged(EditProfileFieldType.ContentRating)
        savedStateHandle[EditProfileFieldType.ContentRating.key] = selectedItem?.contentRatingPreference?.id
    }
}
