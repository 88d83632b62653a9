/*
 * A coroutine body that geocodes the query, optionally narrowed by city, through the view model's
 * geocoder, logs an event and returns the address formatted in English. invoke builds a fresh copy
 * bound to the given continuation and runs it at once, and create carries over the three captured
 * values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.country.picker

import android.location.Address
import strings.StringDecoder
import keys.ByteKeys
import app.analytics.EventLogger
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class GeocodeLambda(private val viewModel: SearchViewModel, private val query: String, private val city: String?, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
	override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
		return GeocodeLambda(this.viewModel, this.query, this.city, completion as Continuation<Any?>) as Continuation<Unit>
	}
	
	override fun invoke(p1: Any?, p2: Any?): Any? {
		return (this.create(p1 as CoroutineScope?, p2 as Continuation<*>) as GeocodeLambda).invokeSuspend(Result.success(Unit))
	}
	
	override fun invokeSuspend(result: Result<Any?>): Any? {
		var address: Address? = null
		try {
			// Any exception from the lookup ends the coroutine as an IllegalArgumentException that
			// wraps the original as its cause.
			address = this.viewModel.geocoder.lookup(this.query, this.city)
		} catch (e: Exception) {
			throw IllegalArgumentException(StringDecoder.decode(ByteArray(0), ByteKeys.key)
					, e)
		}
		
		EventLogger.ONE
		EventLogger.logEvent(StringDecoder.decode(ByteArray(0), ByteKeys.key))
		// Runs only after the event is logged; a formatting error is swallowed and the result
		// becomes null.
		return try {
			this.viewModel.formatter.formatAddress(address, Locale.ENGLISH)
		} catch (e: Exception) {
			null
		}
	}
}
