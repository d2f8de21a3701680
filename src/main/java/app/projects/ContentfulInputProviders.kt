package app.projects

import app.contentful2.AccountStateSource
import app.contentful2.AllowedContentTypes
import app.contentful2.AllowedProjectSlugs
import app.contentful2.AllowedProjectSlugsSource
import app.contentful2.ContentLocale
import app.contentful2.ContentRegion
import app.contentful2.LocaleObservable
import app.contentful2.ProjectSlugsProvider
import app.graphql4.getOrDefault
import app.model.GuildRoles
import app.network2.FederationApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull

// The CMS queries' inputs, each over the source that the app holds for it.

/** The locale that the CMS answers in: the app's locale matched against the CMS's supported locales (locale3's provider). */
class ObservedContentLocale(observable: LocaleObservable) : ContentLocale,
    Flow<String> by flow({ emitAll(observable.observeLocales()) })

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
