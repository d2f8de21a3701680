/*
 * Registers a Koin singleton RecommendationUseCase built from two injected dependencies, after
 * including the imported recommendations module.
 */
package recommendations

import app.recommendations.recommendationsModule as recommendationDependencies
import org.koin.dsl.module

val recommendationModule =
    module {

        includes(recommendationDependencies)

        single<RecommendationUseCase> {
            RecommendationUseCaseImpl(get(), get())
        }
    }
