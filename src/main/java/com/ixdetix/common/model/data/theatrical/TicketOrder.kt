/*
 * Carries a theatrical ticket order as a kotlinx-serializable value, with payment identifiers,
 * line items and totals; every property has a default, so decoding accepts absent fields.
 */
package com.ixdetix.common.model.data.theatrical

import kotlinx.serialization.Serializable

/**
 * All but currencyCode are nullable, yet each defaults to empty or zero, so readers must handle
 * both null and empty values.
 */
@Serializable
data class TicketOrder(
    val id: String? = "",
    val currencyCode: String = "",
    val clientSecret: String? = "",
    val paymentIntentId: String? = "",
    val discounts: List<Discount>? = listOf(),
    val lineFees: List<Fee?>? = listOf(),
    val lineTaxes: List<Tax?>? = listOf(),
    val lineTickets: List<Ticket?>? = listOf(),
    val grandTotal: Double? = 0.0,
    val totalDiscount: Double? = 0.0,
    val discountPercent: Double? = 0.0,
    val tax: Double? = 0.0,
    val subtotal: Double? = 0.0
)
