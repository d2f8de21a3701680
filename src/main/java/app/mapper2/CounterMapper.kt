/*
 * Builds a fixed list of four category counts from the torches selection, in the order films,
 * torches, kids films, kids torches, with any missing total counted as zero.
 */
package app.mapper2

import app.graphql3.GuildLandingFederationDataQuery
import app.model.Category

object CounterMapper {
  fun GuildLandingFederationDataQuery.GuildTorchesSelection.toCounters(): List<app.model.GuildTorchesSelection> =
    buildList {
      add(app.model.GuildTorchesSelection(Category.Films, totalFilms ?: 0))
      add(app.model.GuildTorchesSelection(Category.Torches, totalTorches ?: 0))
      add(app.model.GuildTorchesSelection(Category.KidsFilms, totalKidsFilms ?: 0))
      add(app.model.GuildTorchesSelection(Category.KidsTorches, totalKidsTorches ?: 0))
    }
}
