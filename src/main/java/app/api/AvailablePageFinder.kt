/*
 * Looks up a season by the project's progress watchable guid, accepting episodes or items neither
 * movie nor episode.
 */
package app.api

import app.model.Project
import app.model.Watchable

class AvailablePageFinder: ModelMapper {
    override fun map(model: Project?): Watchable? {
        return model?.progress?.watchable?.guid?.let {guid ->
            model?.findSeasonByGuid(guid = guid){
                it.isEpisode || it.isNotMovieOrEpisode
            }
        }
    }
}
