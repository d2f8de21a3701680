package app.experiments

// The experiment sources under the names the theater's view model and state take them by.
typealias TheaterExperiment = FeatureFlags
typealias EmotesExperiment = EmotesFeatureSource
typealias QrCodeOverlayExperiment = QrCodeOverlaySource
typealias QrCodeOverlayData = QRCodeOverlayData
