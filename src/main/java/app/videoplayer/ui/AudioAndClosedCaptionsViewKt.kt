/*
 * Builds a full-screen overlay for choosing an audio track and a subtitle track while playback is
 * paused. AudioAndClosedCaptionsView pauses playback, hides the player controls and reads the
 * available and selected tracks from the view models. It passes them, with the view model's update
 * callbacks, to AudioAndCCContent. AudioAndCCContent filters and sorts both lists, lays them out
 * side by side as carousel columns of CaptionsItem rows, then scrolls each list to its selected
 * entry and moves focus there. CaptionsItem highlights itself on focus and asks its list to scroll
 * to it, and GradientOverLay darkens the lower part of the screen.
 */
package app.videoplayer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import carousel.CarouselLazyColumn
import org.koin.androidx.compose.koinViewModel
import res.R
import app.theme.TypographyTokens
import theme.endPadding
import theme.listPadding
import theme.space8
import theme.themedStyle
import tracks.Track
import java.util.Collections
import java.util.Locale

/**
 * Shared row colors: SelectedColor tints the check mark of the chosen track, and the transparent
 * values hide it or leave a row clear. The gray and white values are swapped in and out as a row
 * gains or loses focus.
 */
val SelectedColor = Color.White
val UnselectedColor = Color.Transparent
val PrimaryColor = Color.Transparent
val GradientColor = Color.Gray
val BackgroundColor = Color.Gray
val OverlayColor = Color.White

/**
 * Stateless body of the screen: all track data arrives as parameters, and every choice goes back
 * through updateTrack or toggleClosedCaptionEnabled. Both lists are rebuilt and sorted again on
 * every recomposition.
 */
@Composable
fun AudioAndCCContent(
    availableAudioTracks: List<Track>,
    availableTextTracks: List<Track>,
    selectedAudioTrack: Track?,
    selectedTextTrack: Track?,
    updateTrack: (Track) -> Unit,
    toggleClosedCaptionEnabled: (Boolean) -> Unit
) {
    val audioListState = rememberLazyListState()
    val textListState = rememberLazyListState()
    // Keeps only named audio tracks, but when none has a name, every track is kept so the filter
    // never empties the column. Each unnamed track then shows the default audio label.
    val audioTracks: List<Track> =
        availableAudioTracks.filter { it.name != null }.ifEmpty {
            availableAudioTracks
        }
    // The list always starts with an "off" entry whose track is null, and only text tracks with a
    // name follow it, so an unnamed subtitle track is never offered.
    val captionItems = mutableListOf(SubtitleItem(stringResource(androidx.compose.ui.R.string.off), null))
    captionItems.addAll(availableTextTracks.mapNotNull {
        it.name?.let { subtitle ->
            SubtitleItem(subtitle, it)
        }
    })
    // Sorted in place, as the lists are used again below.
    Collections.sort(audioTracks, Comparator<Track> { a, b ->
        if (b.language == Locale.getDefault().language)
            // Returns 0, treating the pair as equal, whenever b's language is the device language;
            // otherwise tracks are ordered by name.
            0
        else {
            // A null name on a counts as equal, and a null name on b is compared as an empty
            // string, so a named "English" against an unnamed b gives a positive result.
            a.name?.compareTo(b.name ?: "") ?: 0
        }
    })
    Collections.sort(captionItems, Comparator<SubtitleItem> { a, b ->
        when {
            // Comparing against the "off" entry or a device-language track yields 0; other pairs
            // are ordered alphabetically by title.
            b.track == null -> 0
            b.track?.language == Locale.getDefault().language -> 0
            else -> a.title.compareTo(b.title)
        }
    })
    // Each requester is attached only to the row of the selected track in its list, so the
    // launched effect below can focus that exact row.
    val audioFocusRequester = remember { FocusRequester() }
    val textFocusRequester = remember { FocusRequester() }
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color.Black.copy(alpha = 0.6f)
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Used both to push the headers down and as the lists' top offset, so each header
            // lines up with the top of its list.
            val listTopPadding = 111.dp
            Row {
                Box(modifier = Modifier.padding(top = listTopPadding, end = endPadding)) {
                    CaptionsHeaderText(stringResource(R.string.audio_label))
                }
                // CarouselLazyColumn hands this lambda calculateItemPadding and scrollToItem. Each
                // row gets its padding from its index and the list size, and scrolls itself into
                // place when it gains focus.
                CarouselLazyColumn(
                    Modifier.fillMaxHeight().wrapContentWidth().padding(horizontal = listPadding),
                    audioListState,
                    listTopPadding
                ) { calculateItemPadding, scrollToItem ->
                    itemsIndexed(audioTracks) { element, track ->
                        val paddingModifier = calculateItemPadding(element, audioTracks.size)
                        CaptionsItem(
                            scrollToItem = { scrollToItem(element, true) },
                            label = track.name ?: stringResource(R.string.audio_default),
                            selected = track == selectedAudioTrack,
                            onClick = { updateTrack(track) },
                            paddingModifier = paddingModifier,
                            focusRequester = if (track == selectedAudioTrack) audioFocusRequester else null
                        )
                    }
                }
            }
            Row {
                Box(modifier = Modifier.padding(top = listTopPadding, end = endPadding)) {
                    CaptionsHeaderText(stringResource(R.string.subtitles_label))
                }
                CarouselLazyColumn(
                    Modifier.fillMaxHeight().wrapContentWidth().padding(horizontal = listPadding),
                    textListState,
                    listTopPadding
                ) { calculateItemPadding, scrollToItem ->
                    itemsIndexed(captionItems) { element, subtitle ->
                        val paddingModifier = calculateItemPadding(element, captionItems.size)
                        val track = subtitle.track
                        if (track == null) {
                            // The "off" entry disables closed captions.
                            CaptionsItem(
                                scrollToItem = { scrollToItem(element, true) },
                                label = subtitle.title,
                                selected = selectedTextTrack == null,
                                onClick = { toggleClosedCaptionEnabled(false) },
                                paddingModifier = paddingModifier,
                                focusRequester = if (selectedTextTrack == null) textFocusRequester else null
                            )
                        } else {
                            // Always non-null here, because captionItems holds only named tracks
                            // besides the off entry.
                            track.name?.let { label ->
                                CaptionsItem(
                                    scrollToItem = { scrollToItem(element, true) },
                                    label = label,
                                    selected = track == selectedTextTrack,
                                    onClick = { updateTrack(track) },
                                    paddingModifier = paddingModifier,
                                    focusRequester = if (track == selectedTextTrack) textFocusRequester else null
                                )
                            }
                        }
                    }
                }
            }
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    // Scrolls both lists to the selected tracks and moves the focus there once the screen is resumed.
    LaunchedEffect(lifecycle) {
        // The effect is keyed on the lifecycle object, so it runs when first composed for that
        // owner. If the screen is not yet resumed, it exits and does not run again until the key
        // changes.
        if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) {
            return@LaunchedEffect
        }
        // Scroll target kept when the selected text track has no name: the first entry after off.
        var textIndex = 1
        if (selectedTextTrack == null) {
            // A null selected text track means captions are off, which is always the first entry.
            textListState.scrollToItem(0)
        } else {
            val name = selectedTextTrack.name
            if (name != null) {
                // Finds the entry by building a SubtitleItem from the track's name and the track,
                // so the match goes by SubtitleItem's equality.
                textIndex = captionItems.indexOf(SubtitleItem(name, selectedTextTrack))
            }
            textListState.scrollToItem(textIndex)
        }
        // The list is scrolled before the focus request so that the lazy list has composed the
        // selected row and attached the requester.
        textFocusRequester.requestFocus()
        var audioIndex = 1
        if (selectedAudioTrack != null) {
            // A selected track missing from the filtered list gives -1, which is raised to 0, the
            // first row; an index of 2 stays 2.
            audioIndex = audioTracks.indexOf(selectedAudioTrack).coerceAtLeast(0)
        }
        audioListState.scrollToItem(audioIndex)
        // Requested after the subtitle focus, so focus moves on and the audio column ends up
        // holding it.
        audioFocusRequester.requestFocus()
    }
    GradientOverLay()
}

@Composable
fun AudioAndClosedCaptionsView(
    videoPlayerViewModel: VideoPlayerViewModel = koinViewModel(),
    videoPlaybackViewModel: VideoPlaybackViewModel = koinViewModel()
) {
    // Keyed on Unit, so it runs once when the view enters composition and pauses playback and
    // hides the controls. toggleControls is called when the view leaves composition.
    DisposableEffect(Unit) {
        videoPlaybackViewModel.setPlaying(false)
        videoPlayerViewModel.hideControls()
        onDispose {
            videoPlayerViewModel.toggleControls()
        }
    }
    // Collected as Compose state, so new track lists recompose the screen. The selected tracks
    // below are read from getPlaybackState on each composition rather than collected.
    val trackState by videoPlayerViewModel.getTrackSelection()
        .collectAsState()
    val availableAudioTracks = trackState.availableAudioTracks
    val availableTextTracks = trackState.availableTextTracks
    val selectedAudioTrack = videoPlayerViewModel.getPlaybackState().selectedAudioTrack
    val selectedTextTrack = videoPlayerViewModel.getPlaybackState().selectedTextTrack
    AudioAndCCContent(
        availableAudioTracks,
        availableTextTracks,
        selectedAudioTrack,
        selectedTextTrack,
        updateTrack = videoPlayerViewModel::updateTrack,
        toggleClosedCaptionEnabled = videoPlayerViewModel::toggleClosedCaptionEnabled
    )
}

@Composable
fun CaptionsHeaderText(text: String) {
    Text(
        text = text,
        textAlign = TextAlign.Left,
        style = themedStyle(TypographyTokens.headlineMedium)
    )
}

@Composable
fun CaptionsItem(
    scrollToItem: () -> Unit,
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    paddingModifier: Modifier,
    focusRequester: FocusRequester? = null
) {
    // Remembered per row so the focus colors survive recomposition. The modifiers below read the
    // background value, so changing it on focus redraws the row.
    val backgroundColor = remember { mutableStateOf(PrimaryColor) }
    val textColor = remember { mutableStateOf(GradientColor) }
    // focusRequester and onFocusChanged come before clickable in the chain, so both refer to the
    // clickable's focus target, the node that the remote or keyboard focuses.
    var itemModifier: Modifier = Modifier.wrapContentWidth()
    if (focusRequester != null) {
        itemModifier = itemModifier.then(Modifier.focusRequester(focusRequester))
    }
    // Unselected rows tint the check icon transparent, so it still takes up its space and labels
    // line up in both states.
    val color = if (selected) SelectedColor else UnselectedColor
    Column(
        modifier = itemModifier.then(paddingModifier).then(
            Modifier.onFocusChanged {
                // Gaining focus switches to the highlight colors and scrolls the list so the row
                // stays in view; losing it restores the gray text and a clear background.
                if (it.isFocused || it.hasFocus) {
                    textColor.value = OverlayColor
                    backgroundColor.value = BackgroundColor
                    scrollToItem.invoke()
                } else {
                    textColor.value = GradientColor
                    backgroundColor.value = PrimaryColor
                }
            }.background(backgroundColor.value).clickable(onClick = onClick)
        ),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.background(backgroundColor.value).wrapContentWidth().focusable(false),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = stringResource(R.string.content_desc_selected_item_checkmark),
                modifier = Modifier.padding(start = space8, end = 10.dp),
                tint = color
            )
            // Fixed width with one line and an ellipsis, so a long track name is cut off instead
            // of widening the column.
            Text(
                text = label,
                modifier = Modifier.width(205.dp).padding(end = endPadding).background(backgroundColor.value),
                textAlign = TextAlign.Left,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = themedStyle(TypographyTokens.captionLarge)
            )
        }
    }
}

@Composable
fun GradientOverLay() {
    // Three evenly spread colors put the gradient stops at 0, 0.5 and 1. The top half stays clear
    // and the bottom half fades to black, all drawn at half opacity.
    Box(
        modifier = Modifier.fillMaxSize().background(
            brush = Brush.verticalGradient(
                colors = listOf(
                    Color.Transparent,
                    Color.Transparent,
                    Color.Black
                )
            ),
            alpha = 0.5f
        )
    )
}
