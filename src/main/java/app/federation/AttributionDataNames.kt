package app.federation

import app.model.PIFAttributionData

/** Whether the attribution toast shows a call to action: the API's `showCta`. */
val PIFAttributionData.isShowCta: Boolean get() = showCta
