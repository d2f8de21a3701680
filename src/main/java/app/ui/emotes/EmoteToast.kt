/*
 * Shows a toast line built from the view model's latest emote: its scene title, a heart icon and a
 * stacked count. Each emote copies the title and the count into remembered state. A change in
 * count sets a visibility flag for 200 ms. That flag drives a Boolean transition in animate, which
 * scales the heart between 1f and 1.5f. Text and heart colours come from hex strings in
 * ThemeColors.
 */
package app.ui.emotes

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import drawables.R.drawable as PhotonResources
import app.ui.composable.PhotonIcon
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel
import strings.R.string as StringIds
import app.theme.ThemeColors
import app.theme.TypographyTokens
import theme.mediumStyle
import theme.regularStyle

@Composable
fun EmoteToast(
  viewModel: EmotesAndroidViewModel = koinViewModel(),
) {
  val latestEmote by viewModel.latestEmote.collectAsState()
  val userName = remember { mutableStateOf("") }
  val count = remember { mutableStateOf(0) }
  val isVisible = remember { mutableStateOf(false) }
  // The count is the key for the pulse effect, so the pulse only restarts when the value differs.
  // It also runs once on first composition, when the count is still 0.
  val counted = count.value

  // Briefly pulses the heart whenever the count changes.
  LaunchedEffect(counted) {
    isVisible.value = true
    delay(200.milliseconds)
    isVisible.value = false
  }

  // A null emote keeps the previous name and count on screen.
  LaunchedEffect(latestEmote) {
    if (latestEmote != null) {
      userName.value = latestEmote!!.sceneTitle
      // If the stacked count comes back equal to the current one, the pulse effect is not
      // restarted.
      count.value = viewModel.getStackedCount(latestEmote!!.sceneGuid)
    }
  }

  val animatedScale = animate(
    transition = updateTransition(targetState = isVisible.value, label = "Button state animation"),
    duration = 200,
    visible = isVisible,
    scale = { visible ->
      when {
        visible -> 1.5f
        else -> 1f
      }
    },
  )

  Text(
    text = stringResource(
      StringIds.love_toast_msg_template,
      userName.value,
    ),
    style = mediumStyle(TypographyTokens.captionLarge),
    color =
      try {
        // Strips "#", parses the rest as base-16 and ORs in full alpha, so "#3366CC" becomes
        // 0xFF3366CC. Any text that is not hex throws, and the colour falls back to Magenta.
        ThemeColors.textColor.removePrefix("#").toLong(16).or(0xFF000000).let { therm -> Color(therm) }
      } catch (e: Exception) {
        Color.Magenta
      },
  )

  PhotonIcon(
    icon = PhotonResources.photon_heart,
    modifier =
      Modifier
        .padding(horizontal = 4.dp)
        .size(15.dp)
        .scale(animatedScale.value),
    color =
      try {
        ThemeColors.heartColor.removePrefix("#").toLong(16).or(0xFF000000).let { therm -> Color(therm) }
      } catch (e: Exception) {
        Color.Magenta
      },
  )

  Text(
    text =
      stringResource(
        if (count.value == 1) {
          StringIds.love_toast_msg_template_part_2
        } else {
          StringIds.love_toast_msg_template_part_2_plural
        },
        count.value,
      ),
    style = regularStyle(TypographyTokens.captionLarge),
    color =
      try {
        ThemeColors.textColor.removePrefix("#").toLong(16).or(0xFF000000).let { therm -> Color(therm) }
      } catch (e: Exception) {
        Color.Magenta
      },
  )
}

@Composable
fun animate(
  transition: Transition<Boolean>,
  duration: Int,
  visible: MutableState<Boolean>,
  scale: @Composable (Boolean) -> Float,
): State<Float> {
  // The when has only an else branch, so this always returns the float animation of the given
  // transition.
  return when {
    else ->
      transition
        .animateFloat(
          transitionSpec = {
            tween(
              durationMillis = duration,
              easing =
                when {
                  // Easing follows the flag's current value: growing to 1.5f uses
                  // FastOutSlowInEasing and shrinking back uses LinearEasing.
                  visible.value -> FastOutSlowInEasing
                  else -> LinearEasing
                },
            )
          },
          label = "",
          targetValueByState = scale,
        )
  }
}
