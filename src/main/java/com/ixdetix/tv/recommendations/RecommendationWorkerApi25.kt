package com.ixdetix.tv.recommendations

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/**
 * Scheduled on devices up to API 25 that are not Fire TV: it publishes the same recommendation
 * notifications, through the Fire TV worker.
 */
class RecommendationWorkerApi25(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
    private val worker = RecommendationWorkerFireTv(context, workerParams)

    override suspend fun doWork(): Result = worker.doWork()
}
