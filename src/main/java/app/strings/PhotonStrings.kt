package app.strings

/** The Photon strings: the app's string resources, under the name the components import them by. */
typealias PhotonStrings = com.ixdetix.tv.R.string
