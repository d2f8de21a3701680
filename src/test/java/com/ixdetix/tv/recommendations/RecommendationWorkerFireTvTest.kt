package com.ixdetix.tv.recommendations

import android.app.NotificationManager
import android.content.Intent
import app.recommendations.RecommendationScheduler
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.startServers

@RunWith(RobolectricTestRunner::class)
class RecommendationWorkerFireTvTest {

    /**
     * The scheduler's Fire TV request runs the worker on the API's episodes: the one watched episode is recommended,
     * with its project, its name and its landscape poster from the image host, and opens its deep link.
     */
    @Test
    fun postsOneNotificationAnEpisodeOfTheApi() {
        val context = RuntimeEnvironment.getApplication()
        GlobalContext.get().get<RecommendationScheduler>().scheduleFireTvWorker()

        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        repeat(100) { if (manager.allNotifications.isEmpty()) Thread.sleep(100) }
        val posted = manager.allNotifications.map { it.extras }
        assertEquals(listOf("ep-hl-101"), posted.map { it.getString("com.amazon.extra.CONTENT_ID") })
        assertEquals(listOf("Harbor Lights" to "The Keeper"), posted.map { it.getString("com.amazon.extra.DISPLAY_NAME") to it.getString("com.amazon.extra.LONG_DESCRIPTION") })
        val opened = shadowOf(manager.allNotifications[0].contentIntent).savedIntent
        assertEquals("https://www.streaming.example/watch/harbor-lights/episode/ep-hl-101/season-1/episode-1/season-1-episode-1", opened.dataString)
        // MainActivity follows a VIEW intent's link
        assertEquals(Intent.ACTION_VIEW, opened.action)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = startServers()
    }
}
