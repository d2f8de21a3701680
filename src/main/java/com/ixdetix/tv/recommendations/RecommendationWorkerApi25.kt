package com.ixdetix.tv.recommendations

import android.content.Context
import androidx.work.WorkerParameters

/**
 * Scheduled on devices that are not Fire TV; it publishes the same recommendation notifications.
 */
class RecommendationWorkerApi25(context: Context, workerParams: WorkerParameters) :
    RecommendationWorkerFireTv(context, workerParams)
