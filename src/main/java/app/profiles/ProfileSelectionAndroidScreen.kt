/*
 * Builds a TV profile picker. ProfileSelectionAndroidScreen reads state and callbacks from a
 * Koin-provided view model and passes them as plain values and lambdas to
 * ProfilesSelectionContent. That function draws a background image, a title, one avatar per
 * profile and, in some cases, an add button. It also works out, from the profile list and the
 * active profile name, which avatar gets initial focus and whether avatars show as active. Loading
 * starts from a LaunchedEffect after the first composition, so the list may be empty at first, and
 * focus is requested only once it has entries.
 */
package app.profiles

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import app.model.GuildSummary
import com.ixdetix.tv.R
import app.theme.Dimensions
import app.theme.TypographyTokens
import app.theme.regularStyle
import app.ui.composable.ProfileAvatar
import app.ui.composable.TVCoilImage
import org.koin.androidx.compose.koinViewModel

/**
 * This wrapper holds the state. It does not call selectionComplete itself but hands it to the view
 * model together with the clicked profile, so the view model decides when selection is finished.
 */
@Composable
fun ProfileSelectionAndroidScreen(
    viewModel: ProfileSelectionViewModel2 = koinViewModel(),
    selectionComplete: () -> Unit
) {
    val title = stringResource(R.string.profiles_selection_title)
    // Subscribes to the profiles flow, so a new list recomposes the screen. The other view model
    // properties are read as plain values and do not trigger recomposition on their own.
    val profiles = viewModel.profiles.collectAsState()
    // Read once and cached for the life of this composition, so a later change to isSignedIn on
    // the view model is not seen here.
    val isSignedIn = remember { viewModel.isSignedIn }
    ProfilesSelectionContent(
        title = title,
        backgroundUrl = viewModel.backgroundUrl,
        profiles = profiles.value,
        activeProfileName = viewModel.activeProfileName,
        addButtonUrl = viewModel.addButtonUrl,
        genericAvatarUrl = viewModel.genericAvatarUrl,
        isSignedIn = isSignedIn,
        onProfileClick = { viewModel.selectProfile(it, selectionComplete) },
        onProfileFocused = viewModel::onProfileSelected,
        onAddClick = viewModel::onAddProfile
    )
    // Keyed on Unit, so loading runs once when the screen enters composition and not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadProfiles()
    }
}

/**
 * Takes all inputs as parameters and holds no view model, so it can be driven with fixed values.
 * Every callback defaults to a no-op.
 */
@Composable
fun ProfilesSelectionContent(
    title: String,
    backgroundUrl: String,
    profiles: List<GuildSummary>,
    activeProfileName: String,
    addButtonUrl: String,
    genericAvatarUrl: String,
    isSignedIn: Boolean,
    onProfileClick: (GuildSummary) -> Unit = {},
    onProfileFocused: (GuildSummary) -> Unit = {},
    onAddClick: () -> Unit = {}
) {
    // A single requester for the whole content; it is attached to at most one avatar, the one at
    // focusedProfileIndex.
    val focusRequester = remember { FocusRequester() }
    // Recomputed whenever profiles or activeProfileName change. With profiles named A, B, C
    // and activeProfileName "B" this is 1; with no match indexOfFirst gives -1, which is coerced
    // to 0 so the first avatar takes focus.
    val focusedProfileIndex = remember(profiles, activeProfileName) {
        profiles.indexOfFirst { it.name == activeProfileName }.coerceAtLeast(0)
    }
    // Also recomputed when its inputs change. This single flag, combined with isSignedIn, is passed as
    // isActive to every avatar, and it gates the add button.
    val activeProfile = remember(profiles, activeProfileName) {
        // False when no profile matches the name or the matching profile is not active; for
        // example, activeProfileName "B" with B.isActive false gives false.
        profiles.firstOrNull { it.name == activeProfileName }?.isActive == true
    }

    // Main Container
    Box(
        modifier = Modifier
            .background(Color.Black) // Fallback background
            .fillMaxSize()
    ) {
        // Background Image
        TVCoilImage(
            url = backgroundUrl,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize()
        )

        Column(
            modifier = Modifier
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Top spacer
            Spacer(modifier = Modifier.height(Dimensions.smallTileSize))

            // Header Title
            Text(
                text = title,
                style = regularStyle(TypographyTokens.displayMedium),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 12.dp)
            )

            // Expand vertical spacing before grid
            Spacer(modifier = Modifier.height(87.dp))

            // Profile Grid
            Row(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The list order sets the left-to-right order of avatars, and index here is the
                // same index that focusedProfileIndex is computed against.
                profiles.forEachIndexed { index, profile ->
                    ProfileAvatar(
                        profile = profile,
                        isActive = activeProfile && isSignedIn,
                        genericAvatarUrl = genericAvatarUrl,
                        focusRequester = if (index == focusedProfileIndex) focusRequester else null,
                        isEditing = false,
                        onClick = { onProfileClick(profile) },
                        onFocus = { onProfileFocused(profile) }
                    )
                }

                // Add profile button
                if (!(profiles.size < 5 && (activeProfile || !isSignedIn))) return@Row
                // Reached only with fewer than five profiles and either an active matching profile
                // or no sign-in; for example, four profiles while signed out shows it, and five
                // profiles never do. It gets no focusRequester and a GuildSummary built here whose
                // name is the localized add label.
                ProfileAvatar(
                    profile = GuildSummary(name = stringResource(R.string.profiles_selection_add)),
                    genericAvatarUrl = addButtonUrl,
                    isEditing = false,
                    isActive = false,
                    onClick = { onAddClick() }
                )
            }
        }
    }
    // Runs once profiles are present and again when focusedProfileIndex changes, when the avatar
    // at focusedProfileIndex holds focusRequester.
    LaunchedEffect(profiles.isNotEmpty(), focusedProfileIndex) {
        // Guarded because with an empty list no avatar holds the requester, and requesting focus
        // on an unattached FocusRequester throws.
        if (profiles.isNotEmpty()) focusRequester.requestFocus()
    }
}
