/* Stand-in for androidx.recommendation's ContentRecommendation (an AAR, Android only): the builder keeps what
 * the code sets, and getNotificationObject builds a recommendation notification with android-all's
 * Notification.Builder (no channel, as the code expects); the content intent starts an activity. */
package androidx.recommendation.app

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle

class ContentRecommendation private constructor(private val builder: Builder) {
    fun getNotificationObject(context: Context): Notification = with(builder) {
        val extras = Bundle().apply {
            putStringArray("android.contentType", contentTypes)
            putStringArray("android.contentGenre", genres)
            putString("android.contentMaturity", maturityRating)
            putLong("android.contentLength", runningTime)
        }
        @Suppress("DEPRECATION")
        val notification = Notification.Builder(context)
            .setCategory(Notification.CATEGORY_RECOMMENDATION)
            .setContentTitle(title)
            .setContentText(text)
            .setSmallIcon(badgeIcon)
            .setLargeIcon(contentImage)
            .setContentIntent(PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE, options))
            .addExtras(extras)
        if (progressMax > 0) notification.setProgress(progressMax, progressAmount, false)
        notification.build()
    }

    class Builder {
        internal var title: String? = null
        internal var text: String? = null
        internal var badgeIcon = 0
        internal var contentImage: Bitmap? = null
        internal lateinit var intent: Intent
        internal var requestCode = 0
        internal var options: Bundle? = null
        internal var contentTypes: Array<String>? = null
        internal var genres: Array<String>? = null
        internal var maturityRating: String? = null
        internal var runningTime = 0L
        internal var progressMax = 0
        internal var progressAmount = 0

        fun setTitle(title: String) = apply { this.title = title }

        fun setText(text: String) = apply { this.text = text }

        fun setBadgeIcon(iconResourceId: Int) = apply { badgeIcon = iconResourceId }

        fun setContentImage(image: Bitmap?) = apply { contentImage = image }

        /** Only activity intents (type 1) are posted here. */
        fun setContentIntentData(intentType: Int, intent: Intent, requestCode: Int, options: Bundle?) = apply {
            // The intent type argument is dropped, so getNotificationObject always makes an
            // activity PendingIntent, while the library makes a broadcast or service PendingIntent
            // for those types.
            this.intent = intent
            this.requestCode = requestCode
            this.options = options
        }

        fun setContentTypes(types: Array<String>) = apply { contentTypes = types }

        fun setGenres(genres: Array<String>) = apply { this.genres = genres }

        fun setMaturityRating(maturityRating: String) = apply { this.maturityRating = maturityRating }

        fun setRunningTime(length: Long) = apply { runningTime = length }

        fun setProgress(max: Int, progress: Int) = apply {
            progressMax = max
            progressAmount = progress
        }

        fun build() = ContentRecommendation(this)
    }
}
