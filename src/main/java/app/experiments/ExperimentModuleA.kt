/*
 * Registers EmotesFeatureImpl in Koin as the single EmotesFeatureSource, built from the Experiment
 * that Koin resolves.
 */
package app.experiments

import di.Experiment
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

object ExperimentModuleA {
    object ModuleDefinitionA {
        object SingleFactoryA {
            /**
             * Called inside the single's lambda, so it runs once per Koin application, on the
             * first request for EmotesFeatureSource; Experiment must already be resolvable there.
             */
            fun create(scope: Scope, params: ParametersHolder): EmotesFeatureSource {
                return EmotesFeatureImpl(
                    experiment = scope.get<Experiment>(),
                )
            }
        }

        fun defineModule(module: Module) {
            module.single { parametersHolder: ParametersHolder ->
                SingleFactoryA.create(this, parametersHolder)
            }
        }
    }

    val MODULE = module(createdAtStart = false) {
        ModuleDefinitionA.defineModule(this)
    }

    fun getModule(): Module {
        return MODULE
    }
}
