package app.questionnaire

import android.os.Looper
import app.experiments.ExperimentGuildVoting
import app.guild.access.QuestionUseCase
import app.guild.access.TorchSelector
import app.model.GuildAnswer
import app.model.GuildQuestion
import app.model.QuestionKind
import app.model.TorchVoteState
import app.model.VoteSummary
import app.model.Watchable
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SignedOutSession
import testing.UnconfinedSchedulers
import testing.answering
import testing.inert

/** The torch screen's votes: an answer goes to the torch that the session loaded, and joins the vote so far. */
@RunWith(RobolectricTestRunner::class)
class QuestionnaireViewModelTest {
    private val submitted = mutableListOf<Pair<String, TorchVoteState>>()
    private val questions = listOf("other", "interest").associateWith { GuildQuestion(id = it, questionType = QuestionKind.Sidebar) }
    private val useCase = object : QuestionUseCase {
        override fun fetchQuestions() = flowOf(questions)
        override fun loadSession(fetchMode: TorchSelector) =
            flowOf(Watchable(id = "torch-1") to TorchVoteState(interest = "story"))
        override fun selectItem(guildId: String, index: Int) = emptyFlow<TorchVoteState>()
        override fun submitAnswer(guildId: String, state: TorchVoteState) = flowOf(true).also { submitted += guildId to state }
        override fun fetchKidsQuestions(guildId: String) = emptyFlow<VoteSummary>()
        override fun refresh(guildId: String) = emptyFlow<TorchVoteState>()
    }

    /** The view model with the use case's torch loaded, as the torch screen starts it. */
    private fun loadedViewModel() = QuestionnaireViewModel(
        useCase, SignedOutSession, inert(), answering<ExperimentGuildVoting> { "variant-a" }, UnconfinedSchedulers,
    ).apply {
        loadSession()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anAnswerIsSubmittedForTheLoadedTorchAndMergedIntoItsVote() {
        val viewModel = loadedViewModel()
        assertEquals("torch-1", viewModel.currentQuestionFlow.value?.id)

        val vote = TorchVoteState(alignment = "yes")
        viewModel.submitAnswer(QuestionKind.Modal, GuildAnswer(id = "yes", nextQuestionId = "next", state = vote))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("torch-1" to vote), submitted)
        assertEquals(TorchVoteState(alignment = "yes", interest = "story"), viewModel.currentAnswerFlow.value)
    }

    /** The torch's sidebar shows the newest question on the stack: the follow-up once the first is answered. */
    @Test
    fun theSidebarShowsTheFollowUpOnceTheFirstQuestionIsAnswered() {
        val viewModel = loadedViewModel()
        viewModel.submitAnswer(questions["other"], GuildAnswer(id = "yes", nextQuestionId = "interest", state = TorchVoteState(alignment = "yes")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("interest", runBlocking { viewModel.guildInfo.first() }?.id)
    }

    /** A modal question's follow-up is the question asked next, not the answered one again. */
    @Test
    fun theModalAsksTheFollowUpOnceTheQuestionIsAnswered() {
        val viewModel = loadedViewModel()
        viewModel.submitAnswer(QuestionKind.Modal, GuildAnswer(id = "yes", nextQuestionId = "other", state = TorchVoteState(alignment = "yes")))
        viewModel.submitAnswer(QuestionKind.Modal, GuildAnswer(id = "story", nextQuestionId = "interest", state = TorchVoteState(interest = "story")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("interest", runBlocking { viewModel.activeQuestion.first() }?.id)
    }

    /** Watch later on the kids invite saves the torch to watch later, not as watched, and then the screen leaves. */
    @Test
    fun watchLaterSavesTheTorchForLaterThenLeaves() {
        val viewModel = loadedViewModel()
        var left = false
        viewModel.watchLater { left = true }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("torch-1" to TorchVoteState(watchLater = true)), submitted)
        assertTrue(left)
    }
}
