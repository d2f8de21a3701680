/*
 * Implements ServiceMarker, keeping the injected Experiment in a private property.
 */
package app.experiments

import di.Experiment

class ServiceMarkerImpl(
    private val experiment: Experiment
) : ServiceMarker
