/*
 * Registers one Koin view model definition whose three arguments are each resolved by type from
 * bindings declared elsewhere.
 */
@file:JvmName("ProfileModule")

package app.di10

import app.talsator.ui.FruxViewModel
import app.cloudinary.CloudinaryClient
import app.experiments.BackgroundConfig
import app.repository.ExperimentDataSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val profileModule = module {
    viewModel {
        FruxViewModel(
            get<BackgroundConfig>(),
            get<CloudinaryClient>(),
            get<ExperimentDataSource>()
        )
    }
}
