package app.scaffold

import analytics.UserAccountAnalytics
import analytics.UserAccountEventTracker
import app.fuse.Fuse
import app.fuse.FuseContract
import app.home.MainViewModel
import app.navigation.NavigationUseCase
import cache.CacheLifespanUseCase
import navigation.NavigationUseCaseImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The app shell: the scaffold's view model, the universal nav's, and what only they use. */
val scaffoldModule = module {
    // One instance: MainActivity hands it the nav controller, and the scaffold and the screens read the same one.
    single { AppScaffoldAndroidViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { MainViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single<UserAccountAnalytics> { UserAccountEventTracker(get()) }
    single { CacheLifespanUseCase() }
    single<NavigationUseCase> { NavigationUseCaseImpl(scaffoldViewModel = get()) }
    // The fuse that start-up trips or clears (di5 binds it): the scaffold waits on the same one.
    single<FuseContract> { get<Fuse>() }
}
