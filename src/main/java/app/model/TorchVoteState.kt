/*
 * Holds nine optional fields, where null means unset, and relates two such values in three ways.
 * merge accumulates both sides, overrideWith lets the argument win per field, and intersects
 * reports whether any field set here holds an equal value there. Each returns a new instance, this
 * instance or a Boolean and never changes either operand.
 */
package app.model

/**
 * Only these nine fields take part in equals, hashCode and copy; hasInvestAmount is derived anew
 * each time an instance is built.
 */
public data class TorchVoteState(
      val alignment: String? = null,
              val interest: String? = null,
              val investAmount: Int? = null,
        val unfinishedReason: String? = null,
              val ageGroups: String? = null,
                val skipped: Boolean? = null,
                  val watchComplete: Boolean? = null,
                    val watchLater: Boolean? = null,
                      val finalized: Boolean? = null,
  ) 
  {
  // true when an invest amount is set, otherwise null
  val hasInvestAmount: Boolean? = if (investAmount == null) null else true

  /** A vote that says only whether the torch was watched to its end. */
  constructor(watched: Boolean) : this(watchComplete = watched)

  /**
   * Read-only alias that always mirrors watchComplete, null included.
   */
  val watched: Boolean? get() = watchComplete

  companion object {
        // Shared instance with every field unset.
        val EMPTY = TorchVoteState()

        /**
         * Returns the very same instance as EMPTY.
         */
        val empty: TorchVoteState
                get() = EMPTY
    }

  // Text fields are joined with "|", the invest amounts are added up and the flags are or-ed.
  fun merge(other: TorchVoteState?): TorchVoteState {
    // A null argument returns this same instance, not a copy.
    if (other == null) return this
    // This side comes first and repeats stay: "a" with "b" gives "a|b", "a" with "a" gives "a|a";
    // a blank result, such as "" with null, becomes null.
    val mergedAlignment =
      listOfNotNull(alignment, other.alignment).joinToString("|").ifBlank { null }
    val mergedInterest =
      listOfNotNull(interest, other.interest).joinToString("|").ifBlank { null }
    val mergedInvestAmount =
      when {
        // Sums when other is set, so 3 with 5 gives 8 and null with 5 gives 5; otherwise this
        // side's value stays. Int addition wraps silently on overflow.
        other.investAmount != null -> other.investAmount + (investAmount ?: 0)
        else -> investAmount
      }
    val mergedUnfinishedReason =
      listOfNotNull(unfinishedReason, other.unfinishedReason).joinToString("|").ifBlank { null }
    val mergedAgeGroups =
      listOfNotNull(ageGroups, other.ageGroups).joinToString("|").ifBlank { null }
    val mergedSkipped =
      when {
                  // True if either side is true; a false on other beats a null here, so null with
                  // false gives false, and null survives only when both are null. The three flags
                  // below follow the same rule.
                  other.skipped != null -> other.skipped or (skipped == true)
                    else -> skipped
                }
    val mergedWatchComplete =
      when {
                  other.watchComplete != null -> other.watchComplete or (watchComplete == true)
                    else -> watchComplete
                }
    val mergedWatchLater =
      when {
                  other.watchLater != null -> other.watchLater or (watchLater == true)
                    else -> watchLater
                }
    val mergedFinalized =
      when {
                  other.finalized != null -> other.finalized or (finalized == true)
                    else -> finalized
                }
    return TorchVoteState(
      alignment = mergedAlignment,
      interest = mergedInterest,
      investAmount = mergedInvestAmount,
                  unfinishedReason = mergedUnfinishedReason,
                  ageGroups = mergedAgeGroups,
                  skipped = mergedSkipped,
                  watchComplete = mergedWatchComplete,
                  watchLater = mergedWatchLater,
                  finalized = mergedFinalized,
    )
  }

        /**
         * Null fields never match, and whole strings are compared, so "a|b" does not match "a";
         * two equal false flags do count as a match.
         */
        fun intersects(other: TorchVoteState?): Boolean {
                if (other == null) return false
                if (alignment != null && alignment == other.alignment) return true
                if (interest != null && interest == other.interest) return true
                if (investAmount != null && investAmount == other.investAmount) return true
                if (unfinishedReason != null && unfinishedReason == other.unfinishedReason) return true
                if (ageGroups != null && ageGroups == other.ageGroups) return true
                if (skipped != null && skipped == other.skipped) return true
                if (watchComplete != null && watchComplete == other.watchComplete) return true
                if (watchLater != null && watchLater == other.watchLater) return true
                if (finalized != null && finalized == other.finalized) return true
                return false
            }

            // Unlike [merge], a non-null field of [other] replaces this one's value;
            // a null field of [other] keeps this one's value.
            fun overrideWith(other: TorchVoteState?): TorchVoteState {
                // A null argument returns this same instance. With this alignment "a" and other
                // alignment "b", the result has "b"; a null interest on other keeps this one's
                // interest.
                if (other == null) return this
                return TorchVoteState(
                    alignment = other.alignment ?: alignment,
                    interest = other.interest ?: interest,
                    investAmount = other.investAmount ?: investAmount,
                    unfinishedReason = other.unfinishedReason ?: unfinishedReason,
                    ageGroups = other.ageGroups ?: ageGroups,
                    skipped = other.skipped ?: skipped,
                    watchComplete = other.watchComplete ?: watchComplete,
                    watchLater = other.watchLater ?: watchLater,
                    finalized = other.finalized ?: finalized,
                )
            }
  }
