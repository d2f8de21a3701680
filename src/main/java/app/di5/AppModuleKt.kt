package app.di5

import app.experiments.authRequirementModule
import app.experiments.discoverModule
import app.experiments.dynamicAdInsertionModule
import app.experiments.ExperimentModuleA
import app.experiments.ExperimentModuleB
import app.experiments.ExperimentModuleC
import app.experiments.ExperimentModuleD
import app.experiments.ExperimentModuleE
import app.experiments.ExperimentModuleF
import app.experiments.ExperimentModuleG
import app.experiments.ExperimentModuleH
import app.experiments.experimentsModule
import app.experiments.FeatureModuleIap
import app.experiments.FeatureModuleEarlyAccessFederationRail
import app.experiments.FeatureModuleLivestreams
import app.experiments.FeatureModuleTheater
import app.experiments.guildVotingModule
import app.experiments.helpModule
import app.experiments.FeatureModuleQrCodeOverlay
import app.experiments.serviceMarkerModule
import app.experiments.termsModule
import org.koin.dsl.module

/**
 * Declares nothing itself: it only groups the feature and experiment modules so serviceModule can
 * pull them all in with one include.
 */
val appModule = module {
        // Koin resolves definitions lazily at get(), so this order need not follow dependencies
        // between the listed modules.
        includes(
                authRequirementModule,
                ExperimentModuleG.MODULE,
                ExperimentModuleD.MODULE,
                FeatureModuleLivestreams,
                dynamicAdInsertionModule,
                ExperimentModuleF.MODULE,
                ExperimentModuleE.MODULE,
                discoverModule,
                FeatureModuleQrCodeOverlay,
                helpModule,
                ExperimentModuleA.MODULE,
                FeatureModuleTheater,
                experimentsModule,
                ExperimentModuleH.MODULE,
                guildVotingModule,
                FeatureModuleIap,
                termsModule,
                FeatureModuleEarlyAccessFederationRail,
                serviceMarkerModule,
                ExperimentModuleB.MODULE,
                ExperimentModuleC.MODULE,
            )
    }
