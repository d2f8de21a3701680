/*
 * Provides PifAttributionToastImpl to Koin as the one PifAttributionToastSource, wiring in the
 * Experiment held by the container.
 */
package app.experiments

import di.Experiment
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

object ExperimentModuleB {
    object ModuleDefinitionB {
        object SingleFactoryB {
            fun create(scope: Scope, params: ParametersHolder): PifAttributionToastSource {
                return PifAttributionToastImpl(
                    experiment = scope.get<Experiment>(),
                )
            }
        }

        fun defineModule(module: Module) {
            // The lambda receiver is the resolving Scope, passed on as this so create can look up
            // Experiment; Koin caches the result as a single.
            module.single { parametersHolder: ParametersHolder ->
                SingleFactoryB.create(this, parametersHolder)
            }
        }
    }

    val MODULE = module(createdAtStart = false) {
        ModuleDefinitionB.defineModule(this)
    }

    fun getModule(): Module {
        return MODULE
    }
}
