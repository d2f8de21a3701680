package app.strings

/** The Photon icons: the app's drawables, under the name the components import them by. */
typealias PhotonResources = com.ixdetix.tv.R.drawable
