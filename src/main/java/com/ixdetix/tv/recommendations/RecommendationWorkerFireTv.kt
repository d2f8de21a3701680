/*
 * A WorkManager coroutine worker fetches recommendations from an injected use case and turns at
 * most ten of them into NotificationData records. It posts each one as a content-recommendation
 * notification. On Android O and later it first registers notification channel "123" and later
 * uses reflection to move each built notification onto it. Each notification carries an image
 * downloaded from its URL, a view intent with the deep link aimed at MainActivity, and
 * com.amazon.extra values such as rank and content ID.
 */
package com.ixdetix.tv.recommendations

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recommendation.app.ContentRecommendation
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.resources2.StringIds
import app.strings.PhotonResources
import com.ixdetix.tv.MainActivity
import logging.LoggerFactory
import logging.d
import logging.e
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import recommendations.EpisodeItem
import recommendations.RecommendationUseCase
import java.net.URL
import kotlin.math.roundToInt

class RecommendationWorkerFireTv(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams), KoinComponent {

    private val appContext = context

    private fun getNotificationManager(): NotificationManager? {
        return ContextCompat.getSystemService(
            appContext, NotificationManager::class.java
        )
    }

    /**
     * Resolved through Koin on the first getRepository call, which happens inside fetchAndPublish,
     * so a missing binding surfaces there and is caught by doWork.
     */
    private val repositoryLazy: Lazy<RecommendationUseCase> = inject()
    private fun getRepository() = repositoryLazy.value

    private data class NotificationData(
        val notificationID: Int,
        val guid: String,
        val title: String,
        val description: String,
        val imageUrl: String,
        val backgroundUrl: String? = null,
        val deepLink: String,
        val watchProgress: Float,
        val duration: Long,
        val lastWatchedTime: Long,
        val releaseYear: Int
    )

    /**
     * The channel is registered before any notification is posted, and every run registers the
     * same ID again.
     */
    private suspend fun fetchAndPublish() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getNotificationManager()?.let {
                val channel = NotificationChannel(
                    "123",
                    appContext.getString(StringIds.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                channel.description = "Recommendations from currently watched shows."
                it.createNotificationChannel(channel)
            }
        }

        val recommendations = getRepository().getRecommendations()

        /**
         * The list is capped before mapping, and the index becomes the notification ID, so IDs run
         * from 0 to 9. Posting again with the same ID replaces the notification that already has
         * it.
         */
        val notificationRecommendations = recommendations.take(maxItems).mapIndexed {
            index, notRec -> when(notRec) {
                is EpisodeItem.Episode -> NotificationData(
                    notificationID = index,
                    guid = notRec.guid,
                    title = notRec.title,
                    description = notRec.description,
                    imageUrl = notRec.imageUrl,
                    deepLink = notRec.deepLink,
                    watchProgress = notRec.watchProgress,
                    duration = notRec.duration,
                    lastWatchedTime = notRec.lastWatchedTime,
                    releaseYear = notRec.releaseYear
                )
            }
        }
        publishAll(notificationRecommendations)
    }

    /**
     * Any exception thrown while fetching, downloading an image or posting ends up here and
     * returns failure rather than retry.
     */
    override suspend fun doWork(): Result {
        log.d { "Fetching recommendations" }
        return try {
            fetchAndPublish()
            log.d { "Successfully published recommendations" }
            Result.success()
        } catch (e: Exception) {
            log.e { "Failed to publish recommendations\n${e.message}\n${e.stackTraceToString()}" }
            Result.failure()
        }
    }

    /**
     * The intent names MainActivity explicitly and carries the deep link as its data URI with
     * ACTION_VIEW.
     */
    private fun buildIntent(data: NotificationData) = Intent(appContext, MainActivity::class.java)
        .setData(Uri.parse(data.deepLink)).setAction(Intent.ACTION_VIEW)

    private fun publishAll(recommendations: List<NotificationData>) {
        // The index passed here equals notificationID, because both come from the same position in
        // the capped list.
        recommendations.forEachIndexed { index, recommendation ->
            publishNotification(recommendation, index)
        }
    }

    private fun publishNotification(data: NotificationData, index: Int) {
        log.d { "Pushing recommendation for ${data.title}" }

        // The image is read from the network with a blocking stream on the worker's coroutine, and
        // use closes the stream even when decoding throws.
        val imageBitmap = URL(data.imageUrl).openStream().use { BitmapFactory.decodeStream(it) }
        val notificationBuilder = ContentRecommendation.Builder().setContentImage(
            imageBitmap
        ).setContentIntentData(1, buildIntent(data), 0, Bundle())
            .setContentTypes(arrayOf("android.contentType.video"))
            .setText(data.description)
            .setTitle(data.title)
            .setBadgeIcon(PhotonResources.ic_angel_logo_white)
            .setGenres(arrayOf("family"))
            .setMaturityRating("android.contentMaturity.low")
            .setRunningTime(data.duration)

        // watchProgress is scaled to a percentage of 100, so 0.37 becomes 37 and 0.004 rounds to
        // 0. Zero or negative progress sets no progress bar.
        if (data.watchProgress > 0.0f) notificationBuilder.setProgress(
            100, (data.watchProgress * 100).roundToInt()
        )

        val notification = notificationBuilder.build().getNotificationObject(appContext)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Forces the recommendation notification onto the channel created above.
            try {
                // This writes the private mChannelId field. If the field is missing or cannot be
                // set, the error is only logged and the notification is posted without this
                // channel ID.
                val field = notification.javaClass.getDeclaredField("mChannelId")
                field.isAccessible = true
                field.set(notification, "123")
            } catch (e: Exception) {
                log.d { "Can't set ChannelId" }
            }
        }
        val extras = notification.extras
        extras.putString("com.amazon.extra.DISPLAY_NAME", data.title)
        // Rank is one-based, so the first recommendation at index 0 gets rank 1.
        extras.putInt("com.amazon.extra.RANK", index + 1)
        extras.putString("com.amazon.extra.LONG_DESCRIPTION", data.description)
        extras.putInt("com.amazon.extra.CONTENT_CAPTION_AVAILABILITY", 1)
        extras.putIntegerArrayList("com.amazon.extra.ACTION_OPTION", arrayListOf(1, 2))
        extras.putString("com.amazon.extra.CONTENT_ID", data.guid)
        // A release year or last-watched time of zero or less is treated as unknown, and its extra
        // is left out.
        if (data.releaseYear > 0) extras.putString(
            "com.amazon.extra.CONTENT_RELEASE_DATE", "${data.releaseYear}"
        )
        if (data.lastWatchedTime > 0) extras.putLong(
            "com.amazon.extra.LAST_WATCHED_DATETIME", data.lastWatchedTime
        )
        extras.putString("com.amazon.extra.IMDB_ID", "tt0417148")
        extras.putString("com.amazon.extra.MATURITY_RATING", "PG")

        // When no NotificationManager is available, nothing is posted and no error is raised.
        getNotificationManager()?.notify(data.notificationID, notification)

    }

    companion object {
        /**
         * This caps both how many recommendations are posted and the range of notification IDs.
         */
        private const val maxItems = 10
        private val log =
            LoggerFactory.getLogger("RecommendationWorkerFireTv")
    }

}
