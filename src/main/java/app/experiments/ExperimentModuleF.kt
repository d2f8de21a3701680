/*
 * Registers PlaceholderConfigImpl as Koin's single PlaceholderConfig, built with the Experiment
 * available in the resolving scope.
 */
package app.experiments

import di.Experiment
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

object ExperimentModuleF {
    object ModuleDefinitionF {
        object SingleFactoryF {
            /**
             * Runs only when Koin first resolves PlaceholderConfig; later requests get the cached
             * instance instead of calling this again.
             */
            fun create(scope: Scope, params: ParametersHolder): PlaceholderConfig {
                return PlaceholderConfigImpl(
                    experiment = scope.get<Experiment>(),
                )
            }
        }

        fun defineModule(module: Module) {
            module.single { parametersHolder: ParametersHolder ->
                SingleFactoryF.create(this, parametersHolder)
            }
        }
    }

    val MODULE = module(createdAtStart = false) {
        ModuleDefinitionF.defineModule(this)
    }

    fun getModule(): Module {
        return MODULE
    }
}
