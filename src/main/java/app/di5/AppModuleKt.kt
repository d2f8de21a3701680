/*
 * Gathers the feature and experiment Koin modules into one aggregate module, appModule, so that a
 * single include brings all of them in. It declares no definitions of its own: every binding comes
 * from the listed objects' module properties. serviceModule includes appModule, and dataModule
 * includes serviceModule, so these bindings reach the graph through that chain.
 */
package app.di5

import app.experiments.AuthRequirementModule
import app.experiments.DiscoverModule
import app.experiments.DynamicAdInsertionModule
import app.experiments.ExperimentModuleA
import app.experiments.ExperimentModuleB
import app.experiments.ExperimentModuleC
import app.experiments.ExperimentModuleD
import app.experiments.ExperimentModuleE
import app.experiments.ExperimentModuleF
import app.experiments.ExperimentModuleG
import app.experiments.ExperimentModuleH
import app.experiments.ExperimentServiceModule
import app.experiments.ExperimentsModule
import app.experiments.FeatureModuleG
import app.experiments.FeatureModuleI
import app.experiments.FeatureModuleJ
import app.experiments.FeatureModuleTheater
import app.experiments.GuildVotingModule
import app.experiments.HelpModule
import app.experiments.QrCodeOverlayMapper
import app.experiments.ServiceMarkerModule
import app.experiments.TermsTextUtils
import org.koin.dsl.module

val appModule = module {
        // This only links to other modules. If a module added here binds a type that is already
        // bound elsewhere in the graph, the two bindings can clash, depending on how Koin is set
        // to handle overrides.
        includes(
                AuthRequirementModule.module,
                ExperimentModuleG.module,
                ExperimentModuleD.module,
                FeatureModuleJ.module,
                DynamicAdInsertionModule.module,
                ExperimentModuleF.module,
                ExperimentModuleE.module,
                DiscoverModule.module,
                ExperimentServiceModule.module,
                QrCodeOverlayMapper.module,
                HelpModule.module,
                ExperimentModuleA.module,
                FeatureModuleTheater.module,
                ExperimentsModule.module,
                ExperimentModuleH.module,
                GuildVotingModule.module,
                FeatureModuleG.module,
                TermsTextUtils.module,
                FeatureModuleI.module,
                ServiceMarkerModule.module,
                ExperimentModuleB.module,
                ExperimentModuleC.module,
            )
    }
