/*
 * Builds LivestreamsViewModel2 over a repository at a frozen clock whose getLivestreams always
 * gives the same one featured livestream, then checks the rows it exposes and the coroutines it
 * keeps. One test calls observeLivestreams and waits for the first non-empty rows. The other sets
 * the tab screen's content, bumps a timestamp flow three times while rendering and draining the
 * main looper, then counts the view model's active child jobs.
 */
package livestreams

import androidx.lifecycle.SavedStateHandle
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.viewModelScope
import app.auth4.AuthStateManagerImpl
import app.experiments.ExperimentLivestreams
import app.livestream.countdown.LivestreamCountdownManager
import app.livestreams.LivestreamRepositoryImpl
import app.livestreams.LivestreamUseCase
import app.model.Livestream
import app.prefs.ContextPreferences
import app.resources.StringProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.SignedOutSession
import testing.answering
import testing.inert

/** The livestreams tab shows a row for each tab that has livestreams: here, a flagged one, only the featured row. */
@RunWith(RobolectricTestRunner::class)
class LivestreamsViewModel2Test {
    /**
     * A fixed instant keeps the repository's time-based logic the same on every run; the premiere
     * starts four days and six hours after it.
     */
    private val clock = object : Clock {
        override fun now() = Instant.parse("2026-12-16T12:00:00Z")
    }
    private val premiere = Livestream(id = 1, name = "Premiere", projectSlug = "harbor-lights",
        startAt = LocalDateTime(2026, 12, 20, 18, 0), isFeatured = true)
    /**
     * Every LivestreamUseCase member except getLivestreams is delegated to
     * LivestreamRepositoryImpl over inert() and the frozen clock; the filter is ignored, so any
     * filter yields just the premiere.
     */
    private val livestreams = object : LivestreamUseCase by LivestreamRepositoryImpl(inert(), clock) {
        override suspend fun getLivestreams(filter: String?) = flowOf(listOf(premiere))
    }

    /**
     * Each call builds fresh preferences, a fresh countdown manager and a fresh view model, so
     * tests share no state through them.
     */
    private fun viewModel(): LivestreamsViewModel2 {
        val storage = ContextPreferences(RuntimeEnvironment.getApplication()).apply { init() }
        // The countdown manager's listener runs on its own IO-dispatcher scope, outside the view
        // model's scope.
        val countdowns = LivestreamCountdownManager(livestreams).apply { setListener(CoroutineScope(Dispatchers.IO)) }
        // The string provider answers "Featured" to every call, so every row title comes out as
        // that word.
        val titles = answering<StringProvider> { "Featured" }
        return LivestreamsViewModel2(
            SavedStateHandle(), livestreams, inert(), titles, countdowns, answering<ExperimentLivestreams> { null },
            SignedOutSession, AuthStateManagerImpl(storage),
        )
    }

    @Test
    fun theTabListsTheFeaturedRowOnly() = runBlocking {
        val viewModel = viewModel()
        viewModel.observeLivestreams()
        // Rows start null or empty; this waits up to 10 s for a non-empty list. The predicate
        // rules out null, but the type stays nullable, hence the !!.
        val rows = withTimeout(10_000) { viewModel.rows.first { !it.isNullOrEmpty() } }!!
        assertEquals(listOf("Featured"), rows.map { it.title })
    }

    /** Each refresh of the cache follows the livestreams anew, and the tab's collector of the refresh before it stops. */
    @Test
    fun aRefreshLeavesOneCollector() {
        val viewModel = viewModel()
        val timestamp = MutableStateFlow(1L)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { LivestreamsTabAndroidScreen({}, timestamp, viewModel) }
        // Each pass bumps the timestamp, renders a frame at 0, 100 and then 200 ms (frame ×
        // 100,000,000 ns) and drains the main looper so the work the new timestamp starts runs.
        repeat(3) { frame ->
            timestamp.value++
            activity.scene!!.render(frame * 100_000_000L)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Counts only active children of the viewModelScope job: after three refreshes exactly one
        // collector must remain.
        assertEquals(1, viewModel.viewModelScope.coroutineContext.job.children.count { it.isActive })
    }
}
