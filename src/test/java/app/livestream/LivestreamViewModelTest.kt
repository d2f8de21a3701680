package app.livestream

import android.os.Looper
import app.api.GraphQlClient
import app.livestreams.LivestreamUseCase
import app.livestreams.LivestreamsTabState
import app.model.LivestreamStatus
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import model.Livestream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.answering
import testing.inert

/** The details route: its id loads the livestream opened, which stands first and alone in the list at its position. */
@RunWith(RobolectricTestRunner::class)
class LivestreamViewModelTest {
    private val useCase = object : LivestreamUseCase {
        override suspend fun fetchLivestreams(limit: Int) = flowOf<Livestream?>(Livestream(id = limit, name = "Premiere"))
        override suspend fun fetchRecentLivestreams() = emptyFlow<List<Livestream>>()
        override suspend fun fetchLivestreamsByChannel(channel: String?) = emptyFlow<List<Livestream>>()
        override fun buildTabState(allLivestreams: Collection<Livestream>): LivestreamsTabState = error("not shown here")
        override fun observeCountdown(startAt: LocalDateTime) = emptyFlow<Long>()
    }

    @Test
    fun theRoutesIdAndPositionPickTheLivestreamShown() {
        val viewModel = LivestreamViewModel(
            inert(), useCase, inert(), inert(), inert(), inert(), answering<GraphQlClient> { emptyFlow<Boolean>() }, inert(),
        )
        viewModel.loadProject("42")
        viewModel.selectLivestream(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, runBlocking { viewModel.livestreamState.first() }.livestream)

        viewModel.selectLivestream(0)
        shadowOf(Looper.getMainLooper()).idle()
        val state = runBlocking { viewModel.livestreamState.first() }
        assertEquals(42, state.livestream?.id)
        // No start time: the stream counts as ended.
        assertEquals(LivestreamStatus.ENDED, state.livestreamStatus)
    }
}
