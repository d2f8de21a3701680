/*
 * Holds a call-to-action that shows a QR code, its user-facing link and side-panel text,
 * optionally paired with a navigation action.
 */
package com.ixdetix.common.model.data

import cta.CallToAction
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is the type tag used when this is serialized as a polymorphic CallToAction; only
 * id lacks a default.
 */
@Serializable
@SerialName("QRCodeCTA")
data class QRCodeCTA(
    override val id: String,
    override val icon: String? = null,
    override val title: String? = null,
    val sidePanelBodyText: String? = null,
    val qrCodeUrl: String? = null,
    val userVisibleUrl: String? = null,
    override val contentType: String? = null,
    override val projectSlug: String? = null,
    val navigationCTA: NavigationCTA? = null
) : CallToAction
