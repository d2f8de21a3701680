/*
 * Registers SignInViewModel with Koin, which resolves all four constructor arguments.
 */
package app.talsator.ui

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val SignInModule = module {
    viewModel { SignInViewModel(get(), get(), get(), get()) }
}
