package app.projects

import app.contentful2.AccountStateSource
import app.contentful2.AllowedContentTypes
import app.contentful2.AllowedProjectSlugs
import app.contentful2.AllowedProjectSlugsSource
import app.contentful2.ContentLocale
import app.contentful2.ContentRegion
import app.contentful2.ProjectSlugsProvider
import app.graphql4.getOrDefault
import app.locale2.Controller
import app.model.GuildRoles
import app.network2.FederationApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull

// The CMS queries' inputs, each over the source that the app holds for it.

/** The app's locale, from the locale controller. */
class ControllerContentLocale(controller: Controller) : ContentLocale, Flow<String> by controller.events()

/** The viewer's region, from the API; a failed or empty answer is skipped. */
class FederationContentRegion(federationApi: FederationApi) : ContentRegion,
    Flow<String> by flow({ emitAll(federationApi.fetchTextFlow().mapNotNull { it.getOrDefault(null) }) })

/** The content types, from the guild-aware slugs provider. */
class ProvidedContentTypes(provider: ProjectSlugsProvider) : AllowedContentTypes,
    Flow<List<String>> by flow({ emitAll(provider.getProjectSlugs()) })

/** The project slugs, from the API. */
class SourcedProjectSlugs(source: AllowedProjectSlugsSource) : AllowedProjectSlugs,
    Flow<List<String>> by flow({ emitAll(source.getAllowedProjectSlugs()) })

/** The guild roles, from the account's session. */
class AccountGuildRoles(source: AccountStateSource) : app.contentful2.GuildRoles,
    Flow<GuildRoles> by flow({ emitAll(source.getAccountState()) })
