package app.billing

/** The in-app purchase service under the name the theater's view model takes it by. */
typealias IAPManager = ServiceHandle
