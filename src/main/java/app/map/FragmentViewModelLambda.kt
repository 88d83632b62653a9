/*
 * Zero-argument function object: selector 0 yields the host activity's ViewModelStore, any other
 * value its default ViewModel factory. Both paths throw if the fragment is detached.
 */
package app.map

import kotlin.jvm.internal.Lambda

/**
 * 获取 ViewModel 存储和工厂的内部 lambda。
 */
class FragmentViewModelLambda(
    @JvmField val fragmentHolder: RadiusMapFragment,
    @JvmField val selector: Int
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (selector) {
            0 -> {
                // viewModelStoreProducer
                fragmentHolder.requireActivity().viewModelStore
            }
            else -> {
                // factoryProducer
                fragmentHolder.requireActivity().defaultViewModelProviderFactory
            }
        }
    }
}
