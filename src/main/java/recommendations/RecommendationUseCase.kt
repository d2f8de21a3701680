/*
 * Declares a suspending source of recommended episodes, returned as a list.
 */
package recommendations

interface RecommendationUseCase {
    suspend fun getRecommendations(): List<EpisodeItem>
}
