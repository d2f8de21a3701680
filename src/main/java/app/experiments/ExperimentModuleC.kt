/*
 * Binds TelveViaConfigImpl as the single TelveViaConfig in Koin, handing it the Experiment
 * resolved from the same scope.
 */
package app.experiments

import di.Experiment
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

object ExperimentModuleC {
    object ModuleDefinitionC {
        object SingleFactoryC {
            /**
             * Resolves Experiment at creation time; if no Experiment definition is loaded, this
             * fails on first injection, not at startup.
             */
            fun create(scope: Scope, params: ParametersHolder): TelveViaConfig {
                return TelveViaConfigImpl(
                    experiment = scope.get<Experiment>(),
                )
            }
        }

        fun defineModule(module: Module) {
            module.single { parametersHolder: ParametersHolder ->
                SingleFactoryC.create(this, parametersHolder)
            }
        }
    }

    /**
     * Not created at start: the single exists only after something injects TelveViaConfig.
     */
    val MODULE = module(createdAtStart = false) {
        ModuleDefinitionC.defineModule(this)
    }

    /**
     * Every call returns the one MODULE built when the object initializes.
     */
    fun getModule(): Module {
        return MODULE
    }
}
