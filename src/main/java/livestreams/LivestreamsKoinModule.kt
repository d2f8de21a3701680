package livestreams

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The livestream screens' view models: the tab's and the by-project grid's. */
val livestreamsScreensModule = module {
    viewModel { LivestreamsViewModel(get(), get(), get(), get(), get()) }
    viewModel { LivestreamsViewModel2(get(), get(), get(), get(), get(), get(), get(), get()) }
    // The details screen's (LivestreamDetailsAndroidScreen): app/livestream's view model.
    viewModel { app.livestream.LivestreamViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
}
