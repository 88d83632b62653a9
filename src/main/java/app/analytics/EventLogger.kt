/*
 * Offers shortcuts that forward events to AnalyticsLogger.logEventAsync, stamped with the current
 * time and carrying zero, one or two key-value pairs whose keys come from StringDecoder.
 */
package app.analytics

import strings.StringDecoder
import keys.ByteKeys
import analytics2.AnalyticsLogger

object EventLogger{

    @JvmField val ONE=1.toString()
    @JvmField val ZERO=0.toString()
    @JvmField val TWO=2.toString()
    @JvmField val FIVE=5.toString()
    @JvmField val DEFAULT_LABEL=ZERO
    @JvmField val TAG="EventLogger"
    @JvmField val tag=TAG

    @JvmStatic
    fun log(eventId:String) = logEvent(eventId)

    /**
     * logEventValue behaves exactly like logSingle.
     */
    @JvmStatic
    fun logEventValue(eventId:String,value:String) = logSingle(eventId,value)

    @JvmStatic
    fun logSingle(eventId:String,value:String) = logEvent(eventId, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY) to value)

    @JvmStatic
    fun logDouble(eventId:String,first:String,second:String) = logEvent(eventId,StringDecoder.decode(byteArrayOf(), ByteKeys.KEY) to first, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY) to second)


    /**
     * Every other method in this object ends up here, so the timestamp is always taken at the
     * moment this call runs.
     */
    @JvmStatic
    fun logEvent(eventId:String,vararg pairs:Pair<String,String>){
        AnalyticsLogger.logEventAsync(eventId,System.currentTimeMillis(),*pairs)
    }

    // The event id is decoded first, then the keys of both pairs.
    @JvmStatic
    fun logPair(first:String,second:String) = logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY),StringDecoder.decode(byteArrayOf(), ByteKeys.KEY) to first,StringDecoder.decode(byteArrayOf(), ByteKeys.KEY) to second)

}
