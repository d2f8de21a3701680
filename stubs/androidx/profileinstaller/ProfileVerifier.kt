/* Stand-in for androidx.profileinstaller's ProfileVerifier (an Android library that is not served). The JVM host
   compiles no baseline profile, so the status is always the unsupported-platform code. */
package androidx.profileinstaller

import java.util.concurrent.CompletableFuture

object ProfileVerifier {
    fun getCompilationStatusAsync(): CompletableFuture<CompilationStatus> =
        CompletableFuture.completedFuture(CompilationStatus(CompilationStatus.RESULT_CODE_ERROR_UNSUPPORTED_API_VERSION))

    class CompilationStatus(val profileInstallResultCode: Int) {
        companion object {
            const val RESULT_CODE_ERROR_UNSUPPORTED_API_VERSION = 1 shl 18
        }
    }
}
