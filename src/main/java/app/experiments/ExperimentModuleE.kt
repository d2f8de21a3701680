/*
 * Supplies FeaturedConfigImpl to Koin as the single FeaturedConfig, passing it the Experiment from
 * the current scope.
 */
package app.experiments

import di.Experiment
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

object ExperimentModuleE {
    object ModuleDefinitionE {
        object SingleFactoryE {
            fun create(scope: Scope, params: ParametersHolder): FeaturedConfig {
                return FeaturedConfigImpl(
                    experiment = scope.get<Experiment>(),
                )
            }
        }

        /**
         * Adds one single definition to whatever Module it is given; MODULE passes its own builder
         * receiver.
         */
        fun defineModule(module: Module) {
            module.single { parametersHolder: ParametersHolder ->
                SingleFactoryE.create(this, parametersHolder)
            }
        }
    }

    val MODULE = module(createdAtStart = false) {
        ModuleDefinitionE.defineModule(this)
    }

    /**
     * Hands out the one MODULE value built when the object initializes.
     */
    fun getModule(): Module {
        return MODULE
    }
}
