package app.project.bundle

import app.datacache.ContentfulApi
import app.graphql4.FetchPolicy
import app.graphql4.RepeatMode
import app.graphql4.getOrDefault
import app.graphql4.mapSuccess
import app.graphql4.onFailure
import app.logging.LoggerFactory
import app.model.ProjectBundle
import app.network2.FederationApi
import app.util.stackTraceToString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import java.util.Locale

class ProjectBundleUseCaseImpl(
  private val federationApi: FederationApi,
  private val contentfulApi: ContentfulApi
) : ProjectBundleUseCase {
  companion object {
    private val LOGGER = LoggerFactory.create("ProjectBundleUseCaseImpl")
  }

  /**
   * The player's request: the project with its seasons (and placeholder episodes with
   * [placeholderEpisodes]) and its stories, which it plays too, in the viewer's locale. The main
   * API's project query has no ad, presale, subscriber or more-content switches, so those flags ask
   * for nothing more, and the player takes no CMS blurb or rails.
   */
  override suspend fun execute(
    theaterSlug: String,
    dynamicAdInsertion: Boolean,
    placeholderEpisodes: Boolean,
    showPresale: Boolean,
    showSubscriberOnly: Boolean,
    isForMoreContent: Boolean,
    fetchPolicy: FetchPolicy,
  ): Flow<ProjectBundle> = loadProjectBundle(
    projectId = theaterSlug,
    isPreview = false,
    includeDrafts = placeholderEpisodes,
    includeStories = true,
    includeTheaters = true,
    includeBlurbs = false,
    fetchFromContentful = false,
    repeatMode = fetchPolicy,
    locale = Locale.getDefault().toLanguageTag(),
  )

  suspend fun loadProjectBundle(
    projectId: String,
    isPreview: Boolean,
    includeDrafts: Boolean,
    includeStories: Boolean,
    includeTheaters:Boolean,
    includeBlurbs: Boolean,
    fetchFromContentful: Boolean,
    repeatMode: RepeatMode,
    locale: String
  ): Flow<ProjectBundle> = federationApi
    .loadProject(
      projectId,
      includeDrafts,
      includeStories,
      isPreview,
      includeTheaters,
      includeBlurbs,
      repeatMode
    ).run {
      // Without Contentful the federation flow passes through unchanged; with it, combine emits
      // only after both flows have emitted.
      if (fetchFromContentful) {
        // Overlay the Contentful blurb and theater rails onto the federation bundle
        combine(this, contentfulApi.loadStories(locale, projectId)) { federationResult, contentfulResult ->
          federationResult.mapSuccess { federationBundle ->
            val contentfulBundle = contentfulResult.getOrDefault(ProjectBundle())
            // Only these two fields come from Contentful; everything else stays from federation.
            federationBundle.copy(
              viewCounterBlurb = contentfulBundle.viewCounterBlurb,
              theaterRails = contentfulBundle.theaterRails
            )
          }
        }
      } else { this }
    }
    .map { result ->
      result.onFailure {
        LOGGER.error { "${it.stackTraceToString()} :: ${mapOf("project" to projectId)}" }
      }
      // Failures are logged with the project id, then reach collectors as an empty bundle rather
      // than an error.
      result.getOrDefault(ProjectBundle())
    }
}
