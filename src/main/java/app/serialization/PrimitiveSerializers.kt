/*
 * Holds four shared serializer providers, built once when the object is first used; each picks its
 * implementation from FeatureFlags.enabled at that moment, so changing the flag later has no
 * effect on them.
 */
package app.serialization

import app.ads.sync.DescriptorImpl
import app.ads.sync.MultiRoleAdapter
import app.api.SwitchFunction2
import app.bridge.SerializerImpl
import app.json.ValueMapper
import app.lookup.ParametrizedSerializerCache
import app.serialization.base.ParametrizedSerializerProvider
import app.serialization.base.FeatureFlags
import app.serialization.base.SerializerProvider

object PrimitiveSerializers {

    /**
     * The plain and nullable providers differ only in the ValueMapper argument, 26 versus 27,
     * wrapped in SerializerImpl when the flag is on and MultiRoleAdapter when it is off.
     */
    @JvmField
    val serializers: SerializerProvider =
        if (FeatureFlags.enabled) SerializerImpl(ValueMapper(26)) else MultiRoleAdapter(
            ValueMapper(26)
        )

    @JvmField
    val nullableSerializers: SerializerProvider =
        if (FeatureFlags.enabled) SerializerImpl(ValueMapper(27)) else MultiRoleAdapter(
            ValueMapper(27)
        )

    /**
     * The parametrized pair follows the same pattern, with SwitchFunction2 arguments 3 and 4
     * wrapped in ParametrizedSerializerCache or DescriptorImpl.
     */
    @JvmField
    val parametrizedSerializers: ParametrizedSerializerProvider =
        if (FeatureFlags.enabled) ParametrizedSerializerCache(SwitchFunction2(3)) else DescriptorImpl(
            SwitchFunction2(3)
        )

    @JvmField
    val nullableParametrizedSerializers: ParametrizedSerializerProvider =
        if (FeatureFlags.enabled) ParametrizedSerializerCache(SwitchFunction2(4)) else DescriptorImpl(
            SwitchFunction2(4)
        )
}
