/*
 * Extension shortcuts exposing MediaListMapper's discover and theater rail builders on their query
 * data types.
 */
package app.mapper2

import app.graphql.DiscoverScreenSetQuery
import app.graphql.TheaterScreenSetQuery
import app.model.Rail

fun DiscoverScreenSetQuery.Data.mapBrowseItems(): List<Rail> = MediaListMapper.mapBrowseItem(this)

fun TheaterScreenSetQuery.Data.mapLibraryItems(): List<Rail> = MediaListMapper.mapLibraryItem(this)
