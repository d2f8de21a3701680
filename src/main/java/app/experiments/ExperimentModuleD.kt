/*
 * Registers ProjectUrlConfigImpl with Koin as the single ProjectUrlConfig, constructed from the
 * container's Experiment.
 */
package app.experiments

import di.Experiment
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

object ExperimentModuleD {
    object ModuleDefinitionD {
        object SingleFactoryD {
            fun create(scope: Scope, params: ParametersHolder): ProjectUrlConfig {
                return ProjectUrlConfigImpl(
                    experiment = scope.get<Experiment>(),
                )
            }
        }

        fun defineModule(module: Module) {
            module.single { parametersHolder: ParametersHolder ->
                SingleFactoryD.create(this, parametersHolder)
            }
        }
    }

    /**
     * With createdAtStart false, ProjectUrlConfigImpl is built on the first ProjectUrlConfig
     * request, and that instance is reused afterwards.
     */
    val MODULE = module(createdAtStart = false) {
        ModuleDefinitionD.defineModule(this)
    }

    /**
     * Returns the same MODULE each time.
     */
    fun getModule(): Module {
        return MODULE
    }
}
