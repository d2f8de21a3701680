package com.ixdetix.tv.recommendations

import android.app.NotificationManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import recommendations.EpisodeItem
import recommendations.RecommendationUseCase
import java.io.File
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class RecommendationWorkerFireTvTest {
    private val image = File("src/main/res/drawable/ic_views.png").toURI().toString()

    private fun episode(guid: String) = EpisodeItem.Episode(
        guid, "Title $guid", "About $guid", image, "app://watch/$guid", 600, 0, 0.5f, 1, 1, 2024,
    )

    /** The worker posts one recommendation an episode, in the use case's order, each opening its deep link. */
    @Test
    fun postsOneNotificationAnEpisodeWithItsDeepLink() {
        val episodes = listOf(episode("e1"), episode("e2"))
        GlobalContext.get().loadModules(listOf(module {
            single<RecommendationUseCase> { object : RecommendationUseCase { override suspend fun getRecommendations() = episodes } }
        }), allowOverride = true)
        val context = RuntimeEnvironment.getApplication()

        val result = runBlocking { RecommendationWorkerFireTv(context, WorkerParameters(UUID.randomUUID())).doWork() }

        assertTrue(result is CoroutineWorker.Result.Success)
        val manager = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val posted = manager.allNotifications.sortedBy { it.extras.getInt("com.amazon.extra.RANK") }
        assertEquals(listOf("e1", "e2"), posted.map { it.extras.getString("com.amazon.extra.CONTENT_ID") })
        assertEquals("app://watch/e1", shadowOf(posted[0].contentIntent).savedIntent.dataString)
    }
}
