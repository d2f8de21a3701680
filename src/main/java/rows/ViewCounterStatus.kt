package rows

/**
 * The view counter's stage: it shows nothing while inactive, counts up to the recent views while
 * warming up, and then adds the live increment while active.
 */
enum class ViewCounterStatus { INACTIVE, WARMING_UP, ACTIVE }
