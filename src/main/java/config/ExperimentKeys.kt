/*
 * Each enum groups the variable names for one feature. Every key is the constant's name
 * lowercased, so AUTO_TRANSITION_DELAY reads as "auto_transition_delay". Renaming a constant
 * therefore changes the key it reads.
 */
package config

// The variables that each feature's decision carries, by their keys.

enum class AuthRequirementKey { AUTH_REQUIREMENT_LOCATION; val key: String get() = name.lowercase() }

/**
 * Digits and the X are lowercased too, so this key is "video_background_16x9".
 */
enum class BackgroundKeys { CLOUDINARY_BACKGROUND_PATH, CONTENTFUL_ID, VIDEO_BACKGROUND_16X9; val key: String get() = name.lowercase() }

enum class DiscoverKey { CONTENTFUL_ID, FEATURED_CONTENTFUL_ID; val key: String get() = name.lowercase() }

enum class DynamicAdInsertionKey { DISABLE_RATE_LIMITING, OVERRIDE_POSITION, OVERRIDE_SKIPPABLE; val key: String get() = name.lowercase() }

enum class EmotesKey { EDUCATION_POP_UP_CLOUDINARY_PATH, PROJECT_WHITELIST; val key: String get() = name.lowercase() }

enum class FeaturedKeys { AUTO_TRANSITION_DELAY; val key: String get() = name.lowercase() }

/**
 * A key does not include its enum's name. CONTENTFUL_ID gives the same "contentful_id" in each of
 * the seven enums here that declare it.
 */
enum class ContentfulField { CONTENTFUL_ID; val key: String get() = name.lowercase() }

enum class GuildVotingKey { CONTENTFUL_ID, VERSION, VIDEO_BACKGROUND; val key: String get() = name.lowercase() }

/**
 * HelpKey and PlaceholderKeys declare the same two constants, so they give identical key strings.
 */
enum class HelpKey { QR_CODE_URL, USER_VISIBLE_URL; val key: String get() = name.lowercase() }

enum class IapKey { CONTENTFUL_ID; val key: String get() = name.lowercase() }

enum class LivestreamKey {
    JOIN_WATCH_PARTY, LIVESTREAMS_DETAIL_BACKGROUND_PATHS, LIVESTREAMS_TAB_SECTIONS, MIN_LIVESTREAM_PARTICIPANT_COUNT;
    val key: String get() = name.lowercase()
}

/**
 * PifKey and PifKeys below are separate enums with no constants in common. The enum a caller picks
 * decides which names it can read.
 */
enum class PifKey { FLAG_CLOUDINARY_PATH_PREFIX, ICON, PROJECT_WHITELIST, TEXT, VERSION; val key: String get() = name.lowercase() }

enum class PifKeys { BACKGROUND_PATHS, QR_URLS, URLS; val key: String get() = name.lowercase() }

enum class PlaceholderKeys { QR_CODE_URL, USER_VISIBLE_URL; val key: String get() = name.lowercase() }

enum class ProfileKeys {
    LIMITED_PROFILE_BACKGROUND_IMAGE, LIMITED_PROFILE_CREATION_URL, LIMITED_PROFILE_EDIT_URL;
    val key: String get() = name.lowercase()
}

enum class QrOverlayKey { OVERLAY_DATA; val key: String get() = name.lowercase() }

/**
 * The seconds unit exists only in the name; the enum holds no value or conversion.
 */
enum class TelveViaKeys { CONTENTFUL_ID, UP_NEXT_DELAY_SECONDS; val key: String get() = name.lowercase() }

enum class TermsKey { POPUP_BUTTON_TEXT, POPUP_SUBTITLE, POPUP_TITLE; val key: String get() = name.lowercase() }

enum class TheaterKey { CONTENTFUL_ID, THEATER_TEASER_BADGE, VERSION; val key: String get() = name.lowercase() }

enum class ContentType { SECTIONS; val key: String get() = name.lowercase() }
