/*
 * Profile picker data implementing ProfilePickerItem, adding accessory text, a guild badge flag
 * and QR code fields.
 */
package com.ixdetix.common.model.data

import kotlinx.serialization.Serializable
import profilepicker.ProfilePickerItem

/**
 * Every property has a default, so absent keys decode as null, or false for the badge.
 */
@Serializable
data class ProfilePickerData(
    override val backgroundUrl: String? = null,
    override val logoUrl: String? = null,
    val accessoryText: String? = null,
    val displayGuildBadge: Boolean = false,
    val qrCodeUrl: String? = null,
    val qrCodeIcon: String? = null,
    val qrCodeTitle: String? = null
) : ProfilePickerItem
