/*
 * Tracks which answers the user has toggled on and keeps a merged AnswerState of the selected ones
 * in totalFlow. setAnswers must run before toggleSelection, because computeTotal reads the
 * lateinit answers list. setAnswers also clears both flows.
 */
package app.questionnaire

import app.di2.BaseViewModel
import app.model.AnswerState
import app.model.GuildAnswer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class AnswerSelectionState : BaseViewModel() {

    private lateinit var answers: List<GuildAnswer>

    private val _totalFlow = MutableStateFlow(emptyAnswerState())
    val totalFlow: StateFlow<AnswerState> = _totalFlow

    private val _selectionFlow = MutableStateFlow<Map<String, Boolean>>(mapOf())
    val selectionFlow: StateFlow<Map<String, Boolean>> = _selectionFlow

    private fun computeTotal(): AnswerState {
        val selectedAnswers = answers.filter {
            _selectionFlow.value[it.id] ?: false
        }

        // Merging starts from an empty state, so with nothing selected the total equals
        // emptyAnswerState().
        return selectedAnswers.map { it.state }.fold(emptyAnswerState()) { answerState, state ->
            answerState.merge(state)
        }
    }

    fun setAnswers(newAnswers: List<GuildAnswer>) {
        answers = newAnswers
        _totalFlow.value = emptyAnswerState()
        _selectionFlow.value = mapOf()
    }

    fun toggleSelection(answerId: String?) {
        if (answerId == null) return

        _selectionFlow.update {
            it.toMutableMap().apply {
                // A missing id counts as unselected, so the first toggle of an id stores true.
                put(answerId, !(it[answerId] ?: false))
            }
        }

        _totalFlow.value = computeTotal()
    }
}
