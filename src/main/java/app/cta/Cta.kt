package app.cta

/** What a tile or row item does when chosen: a navigation, a QR code, or the like. */
interface Cta
