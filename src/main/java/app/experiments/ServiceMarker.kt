package app.experiments

/** Marks the experiment-backed service. */
interface ServiceMarker
