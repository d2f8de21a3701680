/*
 * Registers ProfileConfigImpl as the single ProfileConfig in Koin, constructed from the
 * container's Experiment.
 */
package app.experiments

import di.Experiment
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

object ExperimentModuleH {
    object ModuleDefinitionH {
        object SingleFactoryH {
            /**
             * Invoked once, on the first ProfileConfig lookup; ProfileConfigImpl keeps no cached
             * values, so each of its getters still queries the Experiment on every read.
             */
            fun create(scope: Scope, params: ParametersHolder): ProfileConfig {
                return ProfileConfigImpl(
                    experiment = scope.get<Experiment>(),
                )
            }
        }

        fun defineModule(module: Module) {
            module.single { parametersHolder: ParametersHolder ->
                SingleFactoryH.create(this, parametersHolder)
            }
        }
    }

    val MODULE = module(createdAtStart = false) {
        ModuleDefinitionH.defineModule(this)
    }

    fun getModule(): Module {
        return MODULE
    }
}
