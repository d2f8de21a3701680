package app.graphql.types

import ng.p0_2

/**
 * Initialized once, on first access to the companion, then shared.
 */
abstract class MomentType {
    companion object {
        val type = p0_2.a_2("Moment")
            .a()
    }
}
