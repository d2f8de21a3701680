package app.di5

import app.experiments.ExperimentModuleA
import app.experiments.ExperimentModuleB
import app.experiments.ExperimentModuleC
import app.experiments.ExperimentModuleD
import app.experiments.ExperimentModuleE
import app.experiments.ExperimentModuleF
import app.experiments.ExperimentModuleG
import app.experiments.ExperimentModuleH
import app.experiments.FeatureModuleQrCodeOverlay
import app.experiments.QrCodeOverlayMapper
import org.koin.core.module.Module

// The modules in the `X.module` form in which this package's modules include them.

internal val Module.module: Module get() = this

internal val ExperimentModuleA.module: Module get() = MODULE
internal val ExperimentModuleB.module: Module get() = MODULE
internal val ExperimentModuleC.module: Module get() = MODULE
internal val ExperimentModuleD.module: Module get() = MODULE
internal val ExperimentModuleE.module: Module get() = MODULE
internal val ExperimentModuleF.module: Module get() = MODULE
internal val ExperimentModuleG.module: Module get() = MODULE
internal val ExperimentModuleH.module: Module get() = MODULE

/** The QR code overlay's source, whose data the mapper reads. */
internal val QrCodeOverlayMapper.module: Module get() = FeatureModuleQrCodeOverlay
