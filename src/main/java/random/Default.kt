package random

/** The default random source: each thread draws from its own java.util.Random. */
@JvmField
val Default: IntComparator = PerThreadRandom()
