/* Stand-in for androidx.work (an AAR, Android only): WorkManager runs each enqueued one-time request on a
 * background thread once its constraints hold (a network when one is required), building the worker by its
 * (Context, WorkerParameters) constructor. Nothing is persisted. */
package androidx.work

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.runBlocking
import java.util.UUID
import java.util.concurrent.Executors

enum class NetworkType { NOT_REQUIRED, CONNECTED }

class Constraints private constructor(val requiredNetworkType: NetworkType) {
    class Builder {
        private var requiredNetworkType = NetworkType.NOT_REQUIRED

        fun setRequiredNetworkType(networkType: NetworkType) = apply { requiredNetworkType = networkType }

        fun build() = Constraints(requiredNetworkType)
    }
}

class WorkerParameters(val id: UUID)

abstract class CoroutineWorker(context: Context, workerParams: WorkerParameters) {
    abstract suspend fun doWork(): Result

    sealed class Result {
        class Success : Result()

        class Failure : Result()

        companion object {
            fun success(): Result = Success()

            fun failure(): Result = Failure()
        }
    }
}

class OneTimeWorkRequest private constructor(
    val id: UUID,
    val workerClass: Class<out CoroutineWorker>,
    val constraints: Constraints,
) {
    class Builder(private val workerClass: Class<out CoroutineWorker>) {
        private var constraints = Constraints.Builder().build()

        fun setConstraints(constraints: Constraints) = apply { this.constraints = constraints }

        fun build() = OneTimeWorkRequest(UUID.randomUUID(), workerClass, constraints)
    }
}

open class WorkManager protected constructor(private val context: Context) {
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "WorkManager").apply { isDaemon = true } }

    /**
     * Returns nothing, where the library's enqueue returns an Operation.
     */
    open fun enqueue(request: OneTimeWorkRequest) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        if (request.constraints.requiredNetworkType == NetworkType.NOT_REQUIRED || connectivity.activeNetwork != null) {
            run(request)
            return
        }
        connectivity.registerDefaultNetworkCallback(
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    connectivity.unregisterNetworkCallback(this)
                    run(request)
                }
            },
        )
    }

    /**
     * Requests run one at a time on one thread, each blocking it until doWork ends, and the Result
     * is dropped; the library runs workers concurrently and records each outcome.
     */
    private fun run(request: OneTimeWorkRequest) = executor.execute {
        val worker = request.workerClass
            .getConstructor(Context::class.java, WorkerParameters::class.java)
            .newInstance(context, WorkerParameters(request.id))
        runBlocking { worker.doWork() }
    }

    companion object {
        @Volatile
        private var instance: WorkManager? = null

        @JvmStatic
        fun getInstance(context: Context): WorkManager =
            instance ?: synchronized(this) { instance ?: WorkManager(context.applicationContext).also { instance = it } }
    }
}
