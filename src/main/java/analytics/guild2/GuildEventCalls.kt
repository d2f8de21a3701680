package analytics.guild2

import analytics.UtmParams
import app.model.BillingPeriod

// The guild events as the paywall builds them: the plan's term as planTitle and its price as price.
// (Called with named arguments; the plan comes first so that these differ from the constructors.)

fun GuildPlanSelectedEvent(planTitle: BillingPeriod, price: Double, currency: String, utmParams: UtmParams) =
    GuildPlanSelectedEvent(currency = currency, planType = planTitle, revenue = price, utmParams = utmParams)

fun GuildCheckoutStartedEvent(planTitle: BillingPeriod, price: Double, currency: String, utmParams: UtmParams) =
    GuildCheckoutStartedEvent(currency = currency, planType = planTitle, revenue = price, utmParams = utmParams)

fun GuildOrderCompletedEvent(
    planTitle: BillingPeriod,
    price: Double,
    currency: String,
    email: String?,
    orderId: String?,
    utmParams: UtmParams,
) = GuildOrderCompletedEvent(
    currency = currency,
    email = email,
    orderId = orderId,
    planType = planTitle,
    revenue = price,
    utmParams = utmParams,
)
