/*
 * Declares the Koin module that wires the two loaders. The module builder runs AppModuleDefinition
 * on a new module, which includes the animation module and registers singleton factories. Each
 * factory definition resolves its holder and API from the Koin scope and builds a loader around
 * them; the parameters are passed in but never read. Each definition class is reached through a
 * single instance held in its companion.
 */
package app.contentful

import app.datacache.ContentfulApi
import app.locale2.AnimationDi
import app.locale2.FlowHolder
import app.locale2.Loader
import app.locale2.Saver
import app.locale2.TextHolder
import app.network2.FederationApi
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

object DependencyModules {

    /**
     * Implements the module-declaration lambda as a class, so Koin calls invoke with the module
     * being built.
     */
    class AppModuleDefinition : (Module) -> Unit {
        override fun invoke(module: Module) {
            defineModules(module)
        }

        fun defineModules(module: Module) {
            // Including this module means that loading appModule also loads the animation
            // definitions.
            module.includes(AnimationDi.getModule())
            // Inside single, this is the Koin Scope and it is the ParametersHolder; Koin creates
            // the loader on first request and then reuses it.
            module.single<Loader> { ContentfulLoaderDefinition.Companion.getInstance().create(this, it) }
            module.single<Saver> { FederatedLoaderDefinition.Companion.getInstance().create(this, it) }
        }

        companion object {
            private val instance: AppModuleDefinition = AppModuleDefinition()
            fun getInstance(): AppModuleDefinition {
                return instance
            }
        }
    }

    // Binds the questions loader and the federated text loader as singletons.
    val appModule: Module =
        module(moduleDeclaration = AppModuleDefinition.Companion.getInstance())

    class ContentfulLoaderDefinition : (Scope, ParametersHolder) -> Loader {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Loader {
            return create(scope, parameters)
        }

        fun create(scope: Scope, parameters: ParametersHolder): Loader {
            // Each get throws at resolution time if no FlowHolder or ContentfulApi is declared in
            // a loaded module.
            val holder = scope.get<FlowHolder>()

            val contentfulApi = scope.get<ContentfulApi>()
            val loaderIo = ContentfulQuestionsLoader(repository = holder, contentfulApi = contentfulApi)
            return loaderIo
        }

        companion object {
            private val instance: ContentfulLoaderDefinition = ContentfulLoaderDefinition()
            fun getInstance(): ContentfulLoaderDefinition {
                return instance
            }
        }
    }

    class FederatedLoaderDefinition : (Scope, ParametersHolder) -> Saver {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Saver {
            return create(scope, parameters)
        }

        /**
         * Registered as Saver, so requesting a Saver yields this FederatedTextLoader.
         */
        fun create(scope: Scope, parameters: ParametersHolder): Saver {
            val holder =
                scope.get<TextHolder>()

            val federationApi =
                scope.get<FederationApi>()
            val loaderIo = FederatedTextLoader(
                repository = holder,
                federationApi = federationApi
            )
            return loaderIo
        }

        companion object {
            private val instance: FederatedLoaderDefinition = FederatedLoaderDefinition()
            fun getInstance(): FederatedLoaderDefinition {
                return instance
            }
        }
    }
}
