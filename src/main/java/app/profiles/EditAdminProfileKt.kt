/*
 * Builds the admin profile edit screen in Jetpack Compose. A thin entry composable collects state
 * flows and callbacks from an EditProfileViewModel resolved through Koin, and a stateless content
 * composable lays them out. Text edits go back through the name-change callbacks on every
 * keystroke, and a field is committed with onFieldUpdated when it loses focus or its Done key is
 * pressed. Avatar and content rating are not edited inline: their clicks are handed to the view
 * model. A toast, shown while isSaving is true, names the field recorded in editingField.
 */
package app.profiles

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.model.EditProfileFieldType
import app.model.GuildSummary
import app.strings.PhotonResources
import app.resources2.StringIds
import app.theme.ThemeColors
import app.theme.TypographyTokens
import app.theme.toDisplayTextStyle
import app.theme.toTextStyle
import app.ui.composable.FieldUpdatedToast
import app.ui.composable.PhotonDropdownText
import app.ui.composable.PhotonEditableText
import app.ui.composable.ProfileAvatar
import app.ui.composable.TVCoilImage
import app.ui.composable.Toast
import app.ui.locals.LocalDeviceProfile
import org.koin.androidx.compose.koinViewModel

/**
 * Entry point. It collects the view model's flows as Compose state, so each emission recomposes,
 * and it renders nothing until selectedItem is non-null.
 */
@Composable
internal fun EditAdminProfileAndroidScreen(
    viewModel: EditProfileViewModel = koinViewModel()
) {
    val selectedItem = viewModel.selectedItem
    val firstName by viewModel.firstName.collectAsState()
    val lastName by viewModel.lastName.collectAsState()
    val editingFieldState by viewModel.editingField.collectAsState()
    val isSaving by viewModel.isSaving.collectAsState()

    // With no selected item, both the content and the save effect are skipped.
    if (selectedItem != null) {
        EditAdminProfileContent(
            title = stringResource(StringIds.edit_admin_profile_title),
            backgroundImageUrl = viewModel.backgroundImageUrl,
            avatarUrl = viewModel.avatarUrl,
            selectedItem = selectedItem,
            firstName = firstName,
            lastName = lastName,
            editingFieldState = editingFieldState,
            isSaving = isSaving,
            onFirstNameChanged = viewModel::onFirstNameChanged,
            onLastNameChanged = viewModel::onLastNameChanged,
            onFieldUpdated = viewModel::onFieldUpdated,
            onAvatarClick = viewModel::onEditProfileAvatarClicked,
            onContentRatingClick = viewModel::onEditContentRatingClicked
        )

        // Keyed on Unit, this runs saveProfile once when this branch enters composition, not on
        // later recompositions. It runs again only if the branch leaves composition and re-enters.
        LaunchedEffect(Unit) {
            viewModel.saveProfile()
        }
    }
}

/**
 * Stateless layout: every value arrives as a parameter and every user action leaves through a
 * callback, so it can be previewed or tested without the view model. Null names render as empty
 * text.
 */
@Composable
private fun EditAdminProfileContent(
    title: String,
    backgroundImageUrl: String,
    avatarUrl: String,
    selectedItem: GuildSummary,
    firstName: String?,
    lastName: String?,
    editingFieldState: EditProfileFieldType?,
    isSaving: Boolean,
    onFirstNameChanged: (String) -> Unit,
    onLastNameChanged: (String) -> Unit,
    onFieldUpdated: (EditProfileFieldType) -> Unit,
    onAvatarClick: () -> Unit = {},
    onContentRatingClick: () -> Unit = {}
) {
    // Remembered so the same requester survives recomposition. It is attached only to the
    // first-name field and used by the effect at the end to give that field initial focus.
    val firstNameFocusRequester = remember { FocusRequester() }

    // Children of the Box draw in order, so the background image sits under the form, and the
    // toast, added last, sits over both.
    Box(modifier = Modifier.background(Color.Black).fillMaxSize()) {
        TVCoilImage(
            modifier = Modifier.fillMaxSize(),
            url = backgroundImageUrl,
            contentScale = ContentScale.FillHeight,
        )

        Column(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 69.dp, top = 70.dp)
        ) {
            Text(
                text = title,
                modifier = Modifier.align(Alignment.Start),
                textAlign = TextAlign.Center,
                style = TypographyTokens.pageTitle.toDisplayTextStyle()
            )

            Spacer(modifier = Modifier.height(30.dp))

            // Two columns side by side: the text fields and rating dropdown on the left, and the
            // avatar 108 dp to the right.
            Row {
                Column {
                    // Label colours come as "#RRGGBB" hex strings from the theme
                    val firstNameLabelColor = try {
                        // The hex digits parse to a Long, and the OR forces a fully opaque alpha
                        // byte, so "#1A2B3C" gives 0xFF1A2B3C. An eight-digit value such as
                        // "#80112233" also ends as 0xFF112233, because the OR overwrites its
                        // alpha.
                        Color(ThemeColors.labelColorHex.removePrefix("#").toLong(16) or 0xFF000000L)
                    } catch (e: Exception) {
                        // A theme string that is not valid hex throws NumberFormatException and
                        // falls back to magenta instead of failing the whole screen.
                        Color.Magenta
                    }
                    Text(
                        text = stringResource(StringIds.edit_admin_profile_first_name).uppercase(),
                        modifier = Modifier.align(Alignment.Start).padding(bottom = 6.dp),
                        color = firstNameLabelColor,
                        textAlign = TextAlign.Center,
                        style = TypographyTokens.label.toTextStyle()
                    )

                    // Leaving the field or pressing Done commits the edited value
                    val onFirstNameFocusChanged: (Boolean) -> Unit = remember(onFieldUpdated) {
                        { focused ->
                            if (!focused) {
                                // Gaining focus is ignored; only losing focus commits the first
                                // name.
                                onFieldUpdated(EditProfileFieldType.FirstName)
                            }
                        }
                    }
                    // Remembered with onFieldUpdated as its key. It performs the default Done
                    // behaviour first, then commits the first name the same way losing focus does.
                    val onFirstNameDone: KeyboardActionScope.() -> Unit = remember(onFieldUpdated) {
                        {
                            defaultKeyboardAction(ImeAction.Done)
                            onFieldUpdated(EditProfileFieldType.FirstName)
                        }
                    }
                    // onValueChange reports each keystroke to the view model, while the commit
                    // happens only through the focus and Done handlers above.
                    PhotonEditableText(
                        modifier = Modifier.align(Alignment.Start).padding(bottom = 24.dp),
                        value = firstName ?: "",
                        focusRequester = firstNameFocusRequester,
                        onFocusChanged = onFirstNameFocusChanged,
                        onValueChange = onFirstNameChanged,
                        keyboardActions = KeyboardActions(onDone = onFirstNameDone),
                    )

                    // Same parse and fallback as the first-name label, so a bad theme value shows
                    // every label in magenta.
                    val lastNameLabelColor = try {
                        Color(ThemeColors.labelColorHex.removePrefix("#").toLong(16) or 0xFF000000L)
                    } catch (e: Exception) {
                        Color.Magenta
                    }
                    Text(
                        text = stringResource(StringIds.edit_admin_profile_last_name).uppercase(),
                        modifier = Modifier.align(Alignment.Start).padding(bottom = 6.dp),
                        color = lastNameLabelColor,
                        textAlign = TextAlign.Center,
                        style = TypographyTokens.label.toTextStyle()
                    )

                    // Remembered with onFieldUpdated as its key, so the handler is rebuilt only
                    // when that callback changes.
                    val onLastNameFocusChanged: (Boolean) -> Unit = remember(onFieldUpdated) {
                        { focused ->
                            if (!focused) {
                                onFieldUpdated(EditProfileFieldType.LastName)
                            }
                        }
                    }
                    val onLastNameDone: KeyboardActionScope.() -> Unit = remember(onFieldUpdated) {
                        {
                            defaultKeyboardAction(ImeAction.Done)
                            onFieldUpdated(EditProfileFieldType.LastName)
                        }
                    }
                    // Unlike the first-name field, this one takes no focus requester, so it is
                    // reached only by moving focus from elsewhere.
                    PhotonEditableText(
                        modifier = Modifier.align(Alignment.Start).padding(bottom = 24.dp),
                        value = lastName ?: "",
                        onFocusChanged = onLastNameFocusChanged,
                        onValueChange = onLastNameChanged,
                        keyboardActions = KeyboardActions(onDone = onLastNameDone),
                    )

                    // Same parse and fallback again; each label computes its own colour from the
                    // same theme string.
                    val contentRatingLabelColor = try {
                        Color(ThemeColors.labelColorHex.removePrefix("#").toLong(16) or 0xFF000000L)
                    } catch (e: Exception) {
                        Color.Magenta
                    }
                    Text(
                        text = stringResource(StringIds.edit_admin_profile_content_rating).uppercase(),
                        modifier = Modifier.align(Alignment.Start).padding(bottom = 6.dp),
                        color = contentRatingLabelColor,
                        textAlign = TextAlign.Center,
                        style = TypographyTokens.label.toTextStyle()
                    )

                    // Shows the selected item's rating label, or empty text when none is set. The
                    // click is passed up, and no value is chosen here.
                    PhotonDropdownText(
                        modifier = Modifier.align(Alignment.Start).padding(bottom = 24.dp),
                        text = selectedItem.contentRating?.label ?: "",
                        trailingIcon = PhotonResources.photon_chev_down,
                        onClick = onContentRatingClick,
                    )
                }

                Spacer(modifier = Modifier.width(108.dp))

                Column {
                    // Same colour derivation as the labels in the left column.
                    val avatarLabelColor = try {
                        Color(ThemeColors.labelColorHex.removePrefix("#").toLong(16) or 0xFF000000L)
                    } catch (e: Exception) {
                        Color.Magenta
                    }
                    Text(
                        text = stringResource(StringIds.edit_admin_profile_avatar_image).uppercase(),
                        modifier = Modifier.align(Alignment.Start).padding(start = 9.dp, bottom = 18.dp),
                        color = avatarLabelColor,
                        textAlign = TextAlign.Center,
                        style = TypographyTokens.label.toTextStyle()
                    )

                    // All visual state flags are off, so the avatar renders plain, and a click
                    // goes to onAvatarClick.
                    ProfileAvatar(
                        profile = selectedItem,
                        avatarUrl = avatarUrl,
                        isFocused = false,
                        showName = false,
                        isSelected = false,
                        showBorder = false,
                        onClick = onAvatarClick
                    )
                }
            }
        }

        // Confirms the updated field on top of the content
        Toast(visible = isSaving, isTv = LocalDeviceProfile.current.isTv) {
            // Because this when is used as an expression, it must cover every case, so adding a
            // field type needs a new branch here.
            val fieldName = when (editingFieldState) {
                null -> null
                EditProfileFieldType.FirstName -> stringResource(StringIds.edit_admin_profile_first_name)
                EditProfileFieldType.LastName -> stringResource(StringIds.edit_admin_profile_last_name)
                EditProfileFieldType.Avatar -> stringResource(StringIds.edit_admin_profile_avatar_image)
                EditProfileFieldType.ContentRating -> stringResource(StringIds.edit_admin_profile_content_rating)
            }
            // With no field being edited, fieldName is null and an empty string is substituted
            // into the formatted message.
            FieldUpdatedToast(
                message = stringResource(StringIds.edit_admin_profile_field_updated, fieldName ?: "")
            )
        }
    }

    // Runs once after the first composition, when the requester is already attached to the
    // first-name field, so focus lands there on entry.
    LaunchedEffect(Unit) { firstNameFocusRequester.requestFocus() }
}
