/*
 * Shows a vote confirmation screen with a centered icon, title and body text over a confetti
 * animation. The confetti uses an app drawable as its particle shape, so the animation runs only
 * when that drawable loads, while the text column renders either way. Both layers fill the same
 * Box, and the confetti is declared first so the text sits on top.
 */
package app.guild.sidebar

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import java.util.concurrent.TimeUnit
import app.theme.TypographyTokens
import app.theme.bodyStyle
import app.theme.titleStyle
import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size

@Composable
fun VoteSubmittedContent() {
    Box(modifier = Modifier.fillMaxSize()) {
        val context = LocalContext.current
        val drawable = AppCompatResources.getDrawable(context, app.strings.R.drawable.photon_guild_outline)
        drawable?.let {
            // Emits for one second and releases 30 particles in total over that window.
            val emitterConfig = Emitter(1L, TimeUnit.SECONDS).max(30)
            val drawableShape = Shape.DrawableShape(drawable)
            // Particles are 16 dp in size with a mass of 9.0, which the library's physics uses
            // when they fall.
            val confettiSize = Size(16, 9.0F)
            KonfettiView(
                modifier = Modifier.fillMaxSize(),
                parties = listOf(Party(size = listOf(confettiSize),
                    shapes = listOf(drawableShape), emitter = emitterConfig))
            )
        }

        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Size 64.dp includes the 18.dp bottom padding because size is applied before padding,
            // so the image itself is drawn 46.dp tall.
            Image(
                painter = painterResource(app.resources2.R.drawable.guild_vote_submitted),
                contentDescription = "Guild Vote Submitted",
                modifier = Modifier.size(64.dp).padding(bottom = 18.dp)
            )
            Text(
                text = stringResource(app.resources2.R.string.guild_vote_submitted_text),
                style = titleStyle(TypographyTokens.titleLarge),
                modifier = Modifier.padding(bottom = 9.dp)
            )
            // Center alignment keeps a multi-line body balanced under the title.
            Text(
                text = stringResource(app.resources2.R.string.guild_vote_submitted_body),
                style = bodyStyle(TypographyTokens.bodyLarge),
                textAlign = TextAlign.Center,
            )
        }
    }
}
