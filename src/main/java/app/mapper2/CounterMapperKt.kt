/*
 * Top-level wrapper that delegates counter conversion to CounterMapper.
 */
package app.mapper2

import app.graphql3.GuildLandingFederationDataQuery

fun GuildLandingFederationDataQuery.GuildTorchesSelection.toCounters() = CounterMapper.run { toCounters() }
