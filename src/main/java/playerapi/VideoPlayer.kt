package playerapi

/**
 * The player that items are loaded into.
 */
interface VideoPlayer : VideoContentLoader
