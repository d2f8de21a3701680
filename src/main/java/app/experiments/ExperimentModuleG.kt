/*
 * Provides BackgroundConfigImpl to Koin as the single BackgroundConfig, so its lazy Decision and
 * backgroundPath are computed once for the container.
 */
package app.experiments

import di.Experiment
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

object ExperimentModuleG {
    object ModuleDefinitionG {
        object SingleFactoryG {
            fun create(scope: Scope, params: ParametersHolder): BackgroundConfig {
                return BackgroundConfigImpl(
                    experiment = scope.get<Experiment>(),
                )
            }
        }

        fun defineModule(module: Module) {
            // Because this is a single, backgroundPath keeps its first value for the life of this
            // instance.
            module.single { parametersHolder: ParametersHolder ->
                SingleFactoryG.create(this, parametersHolder)
            }
        }
    }

    val MODULE = module(createdAtStart = false) {
        ModuleDefinitionG.defineModule(this)
    }

    fun getModule(): Module {
        return MODULE
    }
}
