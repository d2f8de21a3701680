package app.ui.composable

import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui.text.buildDelimitedText
import android.os.Looper
import android.view.KeyEvent
import androidx.activity.compose.setContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.brightness

@RunWith(RobolectricTestRunner::class)
class BasicModalTest {
    /** The modal's title and body (the terms modal's) stand out from its white panel. */
    @Test
    fun theTitleAndTheBodyCanBeReadOnThePanel() {
        val scene = ImageComposeScene(960, 540) {
            CompositionLocalProvider(LocalContext provides Robolectric.buildActivity(ComponentActivity::class.java).setup().get()) {
                showBasicModal(title = "Our terms have changed", body = AnnotatedString("Please read them."), ctas = listOf("Accept" to {}))
            }
        }
        listOf("Our terms have changed", "Please read them.").forEach { text ->
            val brightness = scene.brightness(text)
            assertTrue("$text: $brightness", brightness.last - brightness.first > 300)
        }
        scene.close()
    }

    /** Each button of a modal (the kids invite's two) can be read on its white panel, the unfocused one too. */
    @Test
    fun everyButtonCanBeReadOnThePanel() {
        val scene = ImageComposeScene(960, 540) {
            CompositionLocalProvider(LocalContext provides Robolectric.buildActivity(ComponentActivity::class.java).setup().get()) {
                showBasicModal(title = "Watch with your kids", body = AnnotatedString("Paper Boats"), ctas = listOf("Watch now" to {}, "Watch later" to {}))
            }
        }
        // The buttons' colours animate from their first state to their own, over 200 ms.
        val frame = (0..4).map { scene.render(it * 300_000_000L) }.last()
        listOf("Watch now", "Watch later").forEach { text ->
            val brightness = scene.brightness(text, frame)
            assertTrue("$text: $brightness", brightness.last - brightness.first > 150)
        }
        scene.close()
    }

    /** Back on the torch player's kids invite leaves it (the form the invite calls takes its Back). */
    @Test
    fun backOnTheKidsInviteLeavesIt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var left = 0
        activity.setContent {
            components.showBasicModal("Watch with your kids", "Paper Boats", listOf("Watch now" to {}, "Watch later" to {}), onDismiss = { left++ })
        }
        activity.scene!!.render(0)
        shadowOf(Looper.getMainLooper()).idle()
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertEquals(1, left)
    }

    /** The terms modal's body bolds the words between its "**" marks, also when the text starts with them. */
    @Test
    fun theMarkedWordsOfTheTermsAreBoldWhenTheTextStartsWithThem() {
        val body = buildDelimitedText("**New** terms apply", delimiter = "**", SpanStyle(fontWeight = FontWeight.Bold))
        assertEquals("New terms apply", body.text)
        assertEquals(listOf("New"), body.spanStyles.filter { it.end > it.start }.map { body.text.substring(it.start, it.end) })
    }
}
