/*
 * Renders a side panel that lists the video's scenes and keeps the highlighted scene in step with
 * playback. The scene list, the selected and focused indexes and the auto-scroll flag come from
 * the scenes view model. The sync flag comes from the player view model, and clicking a scene
 * seeks through the playback view model. While sync is on, changes in playback position select the
 * scene that contains the current position, and changes to the selected index scroll the list and
 * move focus to it. The panel turns selection sync on when it enters composition and off when it
 * leaves.
 */
package ui.scenes

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import components.PhotonCircleIndicator
import components.TVLazyColumn
import icons.R as IconsR
import kotlinx.coroutines.delay
import logging.LoggerFactory
import model.findSceneIndex
import modifiers.thenIf
import org.koin.androidx.compose.koinViewModel
import app.videoplayer.ui.VideoPlaybackViewModel
import app.videoplayer.ui.VideoPlayerViewModel
import strings.R as StringsR
import theme.ColorTokens
import app.theme.TypographyTokens
import theme.toTextStyle
import utils.formatTime

/**
 * Sidebar that lists the scenes.
 */
@Composable
fun ScenesSidebar(
    scenesViewModel: ScenesViewModel = koinViewModel(),
    playerViewModel: VideoPlayerViewModel = koinViewModel(),
    videoPlaybackViewModel: VideoPlaybackViewModel = koinViewModel(),
) {
    Box(modifier = Modifier.fillMaxSize()) {
        val logger = remember { LoggerFactory.create("ScenesSidebar") }
        // Attached only to row 0. It is requested when no scene is selected.
        val firstFocusRequester = remember { FocusRequester() }
        // The same requester is passed to each SceneCard. It is requested 100 ms after the list
        // scrolls to the selected index.
        val selectedFocusRequester = remember { FocusRequester() }
        val selectionSynced by playerViewModel.sceneSyncEnabled.collectAsState()
        val selectedIndex by scenesViewModel.selectedIndex.collectAsState()
        val focusedIndex by scenesViewModel.focusedIndex.collectAsState()
        val scenes by scenesViewModel.scenesList.collectAsState()
        val autoScroll by scenesViewModel.autoScrollEnabled.collectAsState()

        @Composable
        fun ScenesColumn() {
            // Holds the scroll function that TVLazyColumn hands to its content, so effects outside
            // the list content can scroll it. It is a no-op until the list content has run once.
            var scrollToItemAction by remember { mutableStateOf<(Int, Boolean) -> Unit>({ _, _ -> }) }

            TVLazyColumn(
                modifier = Modifier.fillMaxSize(),
                spacing = 50.dp
            ) { onItemGloballyPositioned, scrollToItem ->
                scrollToItemAction = scrollToItem
                items(scenes.size) { index ->
                    val scene = scenes[index]
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .thenIf(index == 0) { Modifier.focusRequester(firstFocusRequester) }
                            .thenIf(selectionSynced && index != selectedIndex) {
                                Modifier
                                    .onFocusChanged {
                                        if (it.isFocused) {
                                            scenesViewModel.setFocusedIndex(index)
                                        }
                                    }
                                    .clickable {
                                        scenesViewModel.selectScene(index, true)
                                        videoPlaybackViewModel.seekTo(scene.startSeconds * 1000L, true)
                                    }
                                    .focusable(true)
                            }
                            .onGloballyPositioned { onItemGloballyPositioned(index, it) }
                    ) {
                        val isSelected = selectedIndex == index
                        val isFocused = focusedIndex == index
                        SceneCard(
                            scene = scene,
                            focused = isFocused,
                            selected = isSelected,
                            focusRequester = selectedFocusRequester,
                            onFocusChanged = { focused ->
                                if (focused) {
                                    scenesViewModel.setFocusedIndex(index)
                                }
                            },
                        )
                        // Runs in every row whenever focusedIndex changes, and only the row whose
                        // index now matches scrolls itself into view. This lets the list follow
                        // focus as it moves.
                        LaunchedEffect(focusedIndex) {
                            if (focusedIndex == index) {
                                scrollToItem(index, true)
                            }
                        }
                    }
                }
            }

            // Does nothing when the list is empty or sync is off. It looks up the scene for the
            // current playback position and acts only if that scene differs from the selected
            // index. In that case it selects the scene, runs the callback and logs, so positions
            // that stay within one scene cause no reselection.
            fun syncSceneFocus(
                moveFocus: Boolean = false,
                onSceneSelected: (Int) -> Unit = {}
            ) {
                if (scenes.isNotEmpty() && selectionSynced) {
                    val positionSeconds = playerViewModel.playbackState.positionSeconds
                    val scene = findSceneIndex(scenes, positionSeconds)
                    if (selectedIndex != scene.index) {
                        scenesViewModel.selectScene(scene.index, moveFocus)
                        onSceneSelected(scene.index)
                        logger.debug { " playerPosition : ${formatTime(positionSeconds)} scene # ${scene.sceneNumber} : ${scene.title}" }
                    }
                }
            }

            DisposableEffect(Unit) {
                onDispose {
                    // When the column leaves composition, the focused index is reset to the
                    // selection current at that moment. The next showing then starts with focus
                    // and selection on the same scene.
                    scenesViewModel.setFocusedIndex(selectedIndex)
                }
            }

            LaunchedEffect(selectionSynced) {
                if (selectionSynced) {
                    // When sync turns on, the panel jumps straight to the playing scene with a
                    // focus move. It sets the focused index to the new selection so the focus
                    // highlight follows.
                    syncSceneFocus(moveFocus = true) { scenesViewModel.setFocusedIndex(it) }
                }
            }

            // Current playback position to drive selection
            val currentPositionMs = playerViewModel.playbackState.positionMillis
            // Position at first composition; syncing starts once the position moves away from it
            val initialPositionMs by remember { mutableStateOf(currentPositionMs) }

            // React to playback position changes and snap selection to the matching scene
            LaunchedEffect(currentPositionMs) {
                // Skips position changes while the position still equals the one seen at first
                // composition, so opening the panel does not reselect until playback moves. After
                // that, any position that falls in another scene changes the selection without
                // moving focus.
                if (currentPositionMs != initialPositionMs) {
                    syncSceneFocus()
                }
            }

            // Scroll to the currently selected scene when it changes
            LaunchedEffect(selectedIndex) {
                // A negative index means nothing is selected, so focus goes to the first row.
                // requestFocus throws IllegalStateException when its requester is not attached to
                // any node yet, so that case is logged and ignored.
                if (selectedIndex < 0) {
                    try {
                        firstFocusRequester.requestFocus()
                    } catch (e: IllegalStateException) {
                        logger.debug { "requestFocus() ignored for first item" }
                    }
                }
                // The list scrolls and refocuses only when focus already rests on the selection or
                // auto-scroll is on. This keeps a user browsing other rows from being pulled back.
                if (focusedIndex == selectedIndex || autoScroll) {
                    scrollToItemAction(selectedIndex, true)
                    try {
                        // Waits before requesting focus so that the scroll can bring the selected
                        // card into composition and attach its requester.
                        delay(100)
                        selectedFocusRequester.requestFocus()
                    } catch (e: IllegalStateException) {
                        logger.debug { "requestFocus() ignored for selected item" }
                    }
                }
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    ColorTokens.sidebarBackground.let { hex ->
                        try {
                            // Parses the token as hex and forces full opacity. For example,
                            // "#1A1A1A" becomes 0xFF1A1A1A, and "80112233" becomes 0xFF112233
                            // because its alpha byte is overwritten. A token that cannot be parsed
                            // falls back to black.
                            Color(hex.removePrefix("#").toLong(16) or 0xFF000000)
                        } catch (e: Exception) {
                            Color.Black
                        }
                    }
                )
        ) {
            // Fixed 50 dp header row with the scene icon and title, both centered vertically.
            Row(
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth()
                    .padding(start = 15.dp)
            ) {
                PhotonCircleIndicator(
                    IconsR.drawable.photon_scene,
                    modifier = Modifier
                        .padding(end = 5.dp)
                        .align(Alignment.CenterVertically)
                        .height(20.dp)
                        .width(20.dp)
                )
                Text(
                    text = stringResource(StringsR.string.scenes),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    style = TypographyTokens.titleMedium.toTextStyle()
                )
            }

            // list
            ScenesColumn()
        }

        // Allow selection sync only while sidebar is composed; reset when it leaves
        DisposableEffect(Unit) {
            // Selection sync is enabled for as long as this panel is composed. onDispose turns it
            // off when the panel leaves.
            scenesViewModel.setSelectionSynced(true)
            onDispose {
                scenesViewModel.setSelectionSynced(false)
            }
        }
    }
}
