package icons

/** The Photon icons under the name that the livestream screens import them by: the app's drawables. */
typealias PhotonIcons = com.ixdetix.tv.R.drawable
