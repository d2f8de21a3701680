/*
 * Koin module supplying a single QrCodeOverlaySource backed by QrCodeOverlaySourceImpl and
 * Experiment.
 */
package app.experiments

import di.Experiment
import org.koin.dsl.module

val FeatureModuleQrCodeOverlay = module {
    single<QrCodeOverlaySource> {
        QrCodeOverlaySourceImpl(get<Experiment>())
    }
}
