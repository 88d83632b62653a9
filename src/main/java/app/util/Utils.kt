/*
 * Stateless static helpers are exposed to Java through @JvmStatic. They map small integer codes to
 * enum-like names and build strings on caller-supplied StringBuilders, returning the builder's
 * whole content. They null-check named parameters through Intrinsics before a lookup, query Tink's
 * FIPS mode, and build a protobuf field descriptor. No helper keeps state, so they may be called
 * in any order.
 */
package app.util

import android.util.Log
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.yandex.div.data.EntityTemplate
import com.yandex.div.evaluable.Evaluable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import expression.ConstantValue
import expression.ExpressionHolder
import java.io.File
import java.util.Arrays
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.internal.Intrinsics
import org.json.JSONObject
import com.google.crypto.tink.config.internal.TinkFipsUtil
import java.util.logging.Logger

abstract class Utils {
    companion object {
        @JvmStatic
        fun stageName(stage: Int): String {
            return when (stage) {
                1 -> "INITIALIZE"
                2 -> "RESOURCE_CACHE"
                3 -> "DATA_CACHE"
                4 -> "SOURCE"
                5 -> "ENCODE"
                6 -> "FINISHED"
                else -> "null"
            }
        }

        @JvmStatic
        fun countryCodeSourceName(source: Int): String {
            return when (source) {
                1 -> "FROM_NUMBER_WITH_PLUS_SIGN"
                2 -> "FROM_NUMBER_WITH_IDD"
                3 -> "FROM_NUMBER_WITHOUT_PLUS_SIGN"
                4 -> "FROM_DEFAULT_COUNTRY"
                5 -> "UNSPECIFIED"
                else -> "null"
            }
        }

        @JvmStatic
        fun concat(first: String, second: String, third: String, fourth: String): String {
            return first + second + third + fourth
        }

        @JvmStatic
        fun appendHex(value: Int, builder: StringBuilder): String {
            builder.append(Integer.toHexString(value))
            return builder.toString()
        }

        @JvmStatic
        fun checkArgsAndSelect(
            evaluable: Evaluable?,
            evaluableName: String,
            args: List<*>?,
            argsName: String,
            values: List<*>,
        ): Any? {
            Intrinsics.checkNotNullParameter(evaluable, evaluableName)
            Intrinsics.checkNotNullParameter(args, argsName)
            return values.first()
        }

        @JvmStatic
        fun isLateStage(stage: Int): Boolean {
            if (stage != 1 && stage != 2 && stage != 3) {
                if (stage != 4) {
                    if (stage != 5) {
                        throw NullPointerException()
                    }
                    return true
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun substringInside(endTrim: Int, start: Int, text: String): String {
            return text.substring(start, text.length - endTrim)
        }

        @JvmStatic
        fun appendLabeledPair(
            firstValue: Int,
            secondValue: Int,
            firstLabel: String,
            secondLabel: String,
            builder: StringBuilder,
        ): String {
            builder.append(firstLabel)
            builder.append(firstValue)
            builder.append(secondLabel)
            builder.append(secondValue)
            return builder.toString()
        }

        @JvmStatic
        fun appendBoolean(builder: StringBuilder, flag: Boolean, suffix: String): String {
            builder.append(flag)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun formatChecked(args: Array<Any?>, count: Int, locale: Locale, format: String, valueName: String): String {
            val formatted = String.format(locale, format, *Arrays.copyOf(args, count))
            Intrinsics.checkNotNullExpressionValue(formatted, valueName)
            return formatted
        }

        @JvmStatic
        fun fromEnd(offset: Int, list: List<*>): Any? {
            return list.get(list.size - offset)
        }

        @JvmStatic
        fun templateFor(value: String?, valueName: String, context: ParsingContext, key: String): EntityTemplate<*>? {
            Intrinsics.checkNotNullExpressionValue(value, valueName)
            return context.templates.get(key)
        }

        @JvmStatic
        fun putAndStartList(
            key: Int,
            map: HashMap<Int, ArrayList<*>>,
            list: ArrayList<*>,
            capacity: Int,
            first: String,
        ): ArrayList<String> {
            map.put(key, list)
            val next = ArrayList<String>(capacity)
            next.add(first)
            return next
        }

        @JvmStatic
        fun constantAndCheck(
            companion: Expression.Companion,
            value: ConstantValue,
            expression: Expression<*>,
            valueName: String,
        ) {
            companion.constant(value)
            Intrinsics.checkNotNullParameter(ExpressionHolder(expression), valueName)
        }

        @JvmStatic
        fun classNameWith(suffix: String, number: Number): String {
            return number.javaClass.name + suffix
        }

        @JvmStatic
        fun warnWithNumber(value: Int, message: String, tag: String) {
            Log.w(tag, StringBuilder(message).append(value).toString())
        }

        @JvmStatic
        fun concatBuilder(first: String, second: String, third: String): StringBuilder {
            return StringBuilder(first).append(second).append(third)
        }

        @JvmStatic
        fun describeFile(file: File, prefix: String): String {
            return StringBuilder(prefix).append(file).toString()
        }

        @JvmStatic
        fun sum(first: Int, second: Int, third: Int, fourth: Int): Int {
            return first + second + third + fourth
        }

        @JvmStatic
        fun isNonFipsAllowed(mode: Int): Boolean {
            return !TinkFipsUtil.useOnlyFips()
        }

        @JvmStatic
        fun allowsPropertyOverride(
            context: ParsingContext?,
            contextName: String,
            json: JSONObject?,
            jsonName: String,
        ): Boolean {
            Intrinsics.checkNotNullParameter(context, contextName)
            Intrinsics.checkNotNullParameter(json, jsonName)
            return context!!.allowPropertyOverride
        }

        /** True unless FIPS-only mode is on and the Conscrypt module is not a FIPS build. */
        @JvmStatic
        fun isFipsCompatible(mode: Int): Boolean {
            if (TinkFipsUtil.useOnlyFips()) {
                // Conscrypt is reached by reflection. Any exception, including a missing class or
                // method or a non-Boolean result, is logged and counted as a non-FIPS build, so
                // the method returns false.
                val isFips: Boolean = try {
                    Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild")
                        .invoke(null) as Boolean
                } catch (e: Exception) {
                    // Conscrypt not found or doesn't support the FIPS check.
                    // TinkFipsUtil's own logger (a private field there), fetched by its name
                    Logger.getLogger(TinkFipsUtil::class.java.name).info("Conscrypt is not available or does not support checking for FIPS build.")
                    false
                }
                if (!isFips) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun protoField(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
            return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build()
        }

        @JvmStatic
        fun checkArgsAndGet(
            evaluable: Evaluable?,
            evaluableName: String,
            args: List<*>?,
            argsName: String,
            index: Int,
        ): Any? {
            // Both checks run before indexing, and an index outside `args` throws
            // IndexOutOfBoundsException.
            Intrinsics.checkNotNullParameter(evaluable, evaluableName)
            Intrinsics.checkNotNullParameter(args, argsName)
            return args!!.get(index)
        }
    }
}
