/*
 * Collects a watch-position Int flow for the questionnaire. It hands collectWhileStarted an
 * extractor that gates the upstream to STARTED and a handler that forwards every multiple of ten
 * to selectItem. It also passes a block that shows the sidebar on the main dispatcher.
 */
package pritalio

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.auth4.WatchPositionObserver
import app.questionnaire.QuestionnaireViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

fun WatchPositionObserver.collectSidebarFlow(
    lifecycle: Lifecycle,
    dataFlow: Flow<Int>,
    showGuildVotingSidebar: () -> Unit,
    vm: QuestionnaireViewModel
) {
    collectWhileStarted(
        dataFlow = dataFlow,
        lifecycleFlowExtractor = { upstream ->
            upstream.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        },
        onValueCollected = { value ->
            if (value % 10 == 0) vm.selectItem(value)
        },
        repeatOnLifecycleBlock = {
            withContext(Dispatchers.Main) {
                // Runs on Dispatchers.Main whatever dispatcher the block is invoked from.
                showGuildVotingSidebar()
            }
        }
    )
}
