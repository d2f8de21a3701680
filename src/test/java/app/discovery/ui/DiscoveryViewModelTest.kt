package app.discovery.ui

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.fuse.Fuse
import app.fuse.FuseState
import dynamicui.DynamicRowType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.startServers

/** The Discover screen's view model as the app binds it, once start-up is done: the API's projects and the CMS's rails. */
@RunWith(RobolectricTestRunner::class)
class DiscoveryViewModelTest {

    private fun settleUntil(done: () -> Boolean) {
        repeat(100) {
            if (!done()) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }

    @Test
    fun theScreenLoadsTheProjectsAndTheRails() {
        // The scaffold shows the screen once start-up (the experiments' datafile among it) has cleared the fuse
        settleUntil { GlobalContext.get().get<Fuse>().state.value == FuseState.Clear }
        val viewModel = GlobalContext.get().get<DiscoveryViewModel> { parametersOf(SavedStateHandle()) }
        runBlocking { viewModel.loadDiscoverySections() }
        settleUntil { viewModel.state.value.sectionData.isNotEmpty() }
        assertEquals(setOf("harbor-lights", "the-orchard", "long-winter"), viewModel.state.value.projects.keys)
        // The guild rail is for members only
        assertEquals(
            setOf("FeaturedCarouselRail", "banner-rail", "continue-watching", "projects", "upcoming", "livestreams", "rail-series"),
            viewModel.state.value.sectionData.keys,
        )
        // Home's rails: the CMS's items of the content types the app asks for, the banner rail by its key
        val rows = viewModel.buildState(viewModel.state.value).rows
        assertEquals(DynamicRowType.BANNER, rows.getValue("banner-rail").uiType)
        assertEquals(listOf("Harbor Lights", "The Orchard"), rows.getValue("banner-rail").rowData.tileData.map { it.projectTitle })
        assertEquals(listOf("Harbor Lights"), rows.getValue("rail-series").rowData.tileData.map { it.projectTitle })
    }

    /** Home's own rows, one for each of its rails: continue watching (the API's watch positions), the projects that are out and those to come. */
    @Test
    fun homeBuildsTheRowsOfItsOwnRails() {
        settleUntil { GlobalContext.get().get<Fuse>().state.value == FuseState.Clear }
        val viewModel = GlobalContext.get().get<DiscoveryViewModel> { parametersOf(SavedStateHandle()) }
        runBlocking { viewModel.loadDiscoverySections() }
        settleUntil { viewModel.buildState(viewModel.state.value).rows.keys.containsAll(listOf("continue-watching", "projects", "upcoming")) }
        val rows = viewModel.buildState(viewModel.state.value).rows
        assertEquals(listOf("The Keeper"), rows.getValue("continue-watching").rowData.tileData.map { it.watchableTitle })
        // A project whose distribution phase is active is out; one without it is still to come
        assertEquals(listOf("Harbor Lights", "The Orchard"), rows.getValue("projects").rowData.tileData.map { it.projectTitle })
        assertEquals(listOf("The Long Winter"), rows.getValue("upcoming").rowData.tileData.map { it.projectTitle })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = startServers()
    }
}
