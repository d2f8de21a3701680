/*
 * Renders the questionnaire screen for a category or a single torch. It starts the question fetch
 * once and paints a theme-derived background. Until the view model's current question is non-null,
 * it shows a loading indicator, after which it shows the Android screen. The voting-complete modal
 * is layered in the same centered Box. The view model, injected through Koin by default, is shared
 * by every child.
 */
package pritalio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.guild.access.TorchSelector
import app.model.Category
import app.model.Watchable
import app.questionnaire.QuestionnaireViewModel
import app.theme.ThemeColors
import app.ui.composable.LoadingIndicator
import app.ui.guild.VotingCompleteModal
import org.koin.androidx.compose.koinViewModel

@Composable
fun PritaLioScreen(
    viewModel: QuestionnaireViewModel = koinViewModel(),
    category: Category,
    torchId: String? = null,
    onNavBack: () -> Unit,
) {
    val currentQuestionUiState = viewModel.currentQuestionFlow.collectAsState()

    // Keyed on Unit, so the fetch runs once per entry into composition. A non-null torchId takes
    // priority over the category.
    LaunchedEffect(key1 = Unit) {
        viewModel.fetchQuestions(
            torchId
                ?.let { TorchSelector.ByTorchId(it) }
                ?: TorchSelector.ByTorchCategory(category)
        )
    }

    // Theme color is a hex string; force full alpha and fall back to black if it can't be parsed.
    val backgroundColor = try {
        val argbStr = ThemeColors.background().substringAfter("#")
        // "#1A2B3C" becomes 0xFF1A2B3C. An eight-digit value has its alpha byte overwritten with
        // FF. Non-hex text throws and falls to black.
        Color(0xFF_000000 or argbStr.toLong(16))
    } catch (e: Exception) {
        Color.Black
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        LoadingIndicator(
            isLoading = currentQuestionUiState.toUiState() == null
        ) {
            PritaLioAndroidScreen(
                viewModel = viewModel,
                onNavBack = onNavBack,
            )
        }
        // Declared after the loader, so the Box draws it on top.
        VotingCompleteModal(viewModel = viewModel, onNavBack = onNavBack)
    }
}

private fun State<Watchable?>.toUiState(): Watchable? {
    return this.value
}
