package app.theater

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.StateFlow
import org.koin.androidx.compose.koinViewModel

/** The theater of the project [theaterId], under the graph's call; the cache's timestamp reloads its season. */
@Composable
fun TheaterScreen(theaterId: String, cacheLifespanState: StateFlow<Long>) = TheaterScreen(
    theaterSlug = theaterId,
    viewModel = koinViewModel<TheaterViewModel>(),
    cacheRefreshedTimestampFlow = cacheLifespanState,
)
