package config

/** The remote config's keys under the package that the player's view models import. */
typealias ConfigKey = app.config.ConfigKey
