package theme

import app.strings.PhotonResources

/** The Photon button's icons by name, as the torch results give them: each its drawable. */
enum class ButtonIcon(val res: Int) {
    Close(PhotonResources.photon_close),
}
