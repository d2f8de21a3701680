/*
 * Builds a map of QR code overlays from the theater QR overlay feature's variables and converts
 * each entry through QrCodeOverlayMapper.
 */
package app.experiments

import config.FeatureFlag
import config.QrOverlayKey
import di.Decision
import di.Experiment

/**
 * Map type overlay data
 * */

class QrCodeOverlaySourceImpl(private val experiment: Experiment) : QrCodeOverlaySource {

    override fun getOverlayData(): Map<String, QRCodeOverlayData> {
        val overlayMapData = (feature.allVariables[QrOverlayKey.OVERLAY_DATA.key] as? Map<String, Any?>) ?: emptyMap()
        // Outer keys are kept as they are. Each value must itself be a map, otherwise the cast
        // throws.
        return overlayMapData.mapValues { entry ->
            QrCodeOverlayMapper.fromMap(entry.value as Map<String, Any?>)
        }
    }

    private val feature: Decision get() = experiment.feature(FeatureFlag.FEATURE_THEATER_QR_CODE_OVERLAY.key)
}
