package app.guild.access

import app.model.TorchVoteState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testing.startServers

/** The torch voting as the app binds it, against the stand-in servers: the questions, the next torch, a vote on it, its end. */
@RunWith(RobolectricTestRunner::class)
class QuestionUseCaseImplTest {

    @Test
    fun aVoteOnTheNextTorchIsKeptAndItsEndMovesOnToTheNext() = runBlocking {
        val useCase = GlobalContext.get().get<QuestionUseCase>()
        // The CMS's questions by key: the torch's sidebar question leads on to the next one
        assertEquals("interest", useCase.fetchQuestions().first()["other"]?.answers?.first()?.nextQuestionId)
        val (torch, vote) = useCase.loadSession(TorchSelector.NextTorch).first()
        assertEquals("torch-1" to null, torch?.id to vote)

        assertEquals(true, useCase.submitAnswer("torch-1", TorchVoteState(alignment = "yes")).first())
        // The server's vote, once the cached one (none) has passed
        val kept = withTimeout(10_000) { useCase.loadSession(TorchSelector.ByTorchId("torch-1")).first { it.second != null } }
        assertEquals("yes", kept.second?.alignment)

        assertEquals(true, useCase.refresh("torch-1").first().finalized)
        assertEquals("torch-2", useCase.loadSession(TorchSelector.NextTorch).first().first?.id)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = startServers()
    }
}
