package app.ui.text

/** The photon helpers as an object, as the paywall and the hero carousel call them. */
object PhotonUtils {
    /** The drawable of the photon icon [name] (photon_info when there is none). */
    fun findPhotonInfo(name: String): Int = app.ui.text.findPhotonInfo(name)
}
