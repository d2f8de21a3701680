package app.profiles

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The profile picker's view model: asset URLs, the session, navigation, the stored profile and the profile events. */
val profilesModule = module {
    viewModel { ProfileSelectionViewModel2(get(), get(), get(), get(), get()) }
}
