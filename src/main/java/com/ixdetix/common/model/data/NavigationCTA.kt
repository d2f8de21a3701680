/*
 * Serializable navigation call-to-action implementing NavigationItem, with an optional
 * watchableId.
 */
package com.ixdetix.common.model.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import navigation.NavigationItem

/**
 * The serial name fixes the type tag kotlinx.serialization uses for this class in polymorphic
 * data.
 */
@Serializable
@SerialName("NavigationCTA")
data class NavigationCTA(
    override val id: String,
    override val icon: String? = null,
    override val title: String? = null,
    override val contentType: String? = null,
    val watchableId: String? = null,
    override val projectSlug: String? = null
) : NavigationItem
