/*
 * Registers HelpViewModel with Koin for the help screen.
 */
package app.ui.help

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The help screen's view model. */
val helpModule = module {
    viewModel {
        // Each argument is resolved from the graph by type, so every one must have a binding.
        HelpViewModel(
            qrCodeManager = get(),
            assetConfigUseCase = get(),
            experimentHelp = get(),
            stringResource = get(),
            accountUseCase = get(),
            segmentConfig = get(),
            applicationConfig = get(),
        )
    }
}
