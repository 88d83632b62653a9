package kotlinx.coroutines.internal

/**
 * The body of kotlinx.coroutines' private lambda ExceptionsConstructorKt.safeCtor$lambda
 * (kotlinx-coroutines-core 1.10), which no public member exposes: it copies [e] through the
 * constructor [block] and keeps the copy only when the copy carries the same message; any failure
 * gives null.
 */
fun safeCtorCopy(block: kotlin.jvm.functions.Function1<Any?, Any?>, e: Throwable): Throwable? =
    runCatching {
        val result = block.invoke(e) as Throwable
        if (e.message != result.message && result.message != e.toString()) null else result
    }.getOrNull()
