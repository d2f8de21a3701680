package app.mapper2

import app.graphql.AllGuildQuestionsQuery
import app.graphql.DiscoverScreenSetQuery
import app.graphql.FruxDataQuery
import app.graphql.GuildEarlyAccessSetQuery
import app.graphql.GuildLandingScreenQuery
import app.graphql.IapScreenDataQuery
import app.graphql.PauseScreenAdsQuery
import app.graphql.TelveViaScreenDataQuery
import app.graphql.TheaterScreenSetQuery
import app.model.GuildLandingScreenData

// The CMS screen mappers in the form the CMS repository calls them: the item as the argument.

fun toBook(item: AllGuildQuestionsQuery.Item) = item.toBook()

fun mapBrowseItems(data: DiscoverScreenSetQuery.Data) = data.mapBrowseItems()

fun toDetail(item: TelveViaScreenDataQuery.Item1, projectSlug: String?) = item.toDetail(projectSlug)

fun toReport(item: FruxDataQuery.Item) = item.toReport()

fun mapDetailInfo(item: GuildEarlyAccessSetQuery.Item1) = item.mapDetailInfo()

/** The guild landing screen: its header, and the rails that map (the others are skipped). */
fun mapSection(item: GuildLandingScreenQuery.Item) = GuildLandingScreenData(
    header = item.headerData?.mapImageInfo(),
    rails = item.railsCollection?.items?.mapNotNull { it?.mapContent() }.orEmpty(),
)

fun toPage(item: IapScreenDataQuery.ScreenItem) = item.toPage()

fun toText(item: PauseScreenAdsQuery.ImageItem) = item.toText()

fun mapLibraryItems(data: TheaterScreenSetQuery.Data) = data.mapLibraryItems()
