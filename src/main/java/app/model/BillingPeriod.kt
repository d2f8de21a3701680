package app.model

/** The billing term of a subscription package. */
enum class BillingPeriod { Monthly, Annual }
