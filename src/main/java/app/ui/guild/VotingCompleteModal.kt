/*
 * Fades in a simple modal while the view model's isWatchingVideoFlow is true and fades it out when
 * it turns false. The close button and a scrim tap share one dismiss action, which clears that
 * flag and then calls the caller's close callback.
 */
package app.ui.guild

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.questionnaire.QuestionnaireViewModel
import app.resources2.StringIds
import app.theme.AnimationSpecs
import app.ui.composable.showSimpleModal
import app.ui.text.StyleLocals

@Composable
fun VotingCompleteModal(vm: QuestionnaireViewModel, onCloseVotingCompleteModal: () -> Unit) {
    val showCompleteModal by vm.isWatchingVideoFlow.collectAsState()
    // The memory-constrained check chooses which variant of the enter and exit fade specs is used.
    val isPhone = StyleLocals.current.isMemoryConstrained()

    AnimatedVisibility(visible = showCompleteModal, enter = AnimationSpecs.enterFade(isPhone), exit = AnimationSpecs.exitFade(isPhone)) {
        // Remembered against both inputs, so recompositions reuse one action instance and a new
        // one is built only when the view model or callback changes.
        val dismiss = remember(vm, onCloseVotingCompleteModal) { DismissVotingCompleteAction(vm, onCloseVotingCompleteModal) }
        showSimpleModal(
            title = stringResource(StringIds.guild_voting_complete_modal_title),
            message = stringResource(StringIds.guild_voting_complete_modal_body),
            buttons = listOf(stringResource(StringIds.action_close) to dismiss),
            onScrimTap = dismiss,
        )
    }
}

private class DismissVotingCompleteAction(private val vm: QuestionnaireViewModel, private val onClose: () -> Unit) : () -> Unit {
    override fun invoke() {
        // Clearing the flag first is what hides the modal, since visibility follows that flow; the
        // callback runs afterwards.
        vm.setWatchingState(false)
        onClose()
    }
}
