/*
 * Adapts a one-argument function to several kinds of input, and each kind casts the argument
 * before forwarding a value. Kind 0 forwards its Boolean argument as it is. Kinds 1 to 3 require a
 * String and always forward true. Kind 4 turns a Long into a level.
 */
package ad.display

import kotlinx.coroutines.internal.safeCtorCopy

class BoolCallback(@JvmField val callback: (Any?) -> Any?,
                   @JvmField val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
            val function = callback
            return when (kind) {
                0 -> {
                // A non-Boolean argument throws ClassCastException here, before the function is
                // called.
                val value = p1 as Boolean
                function(value)
                Unit
            }

                1 -> {
                p1 as String
                function(true)
                Unit
            }

                2 -> {

                p1 as String
                function(true)
                Unit
                }

                3 -> {
                p1 as String
                function(true)
                Unit
            }

                4 -> {

                // The ranges cover 0 through Long.MAX_VALUE without gaps, so only a negative value
                // reaches the 0L branch. For example, 250 gives 3L and 700 gives 1L.
                val longValue = p1 as Long


                    // Maps the value onto a level from 4 down to 0.
                    when {
                        longValue in 0L..100L -> function(4L)
                        longValue in 101L..300L -> function(3L)
                        longValue in 301L..600L -> function(2L)
                        longValue in 601L..Long.MAX_VALUE -> function(1L)
                        else -> function(0L)

                    }
                Unit
            }

            else -> safeCtorCopy(function as kotlin.jvm.functions.Function1<Any?, Any?>, p1 as Throwable)
        }
    }


}
