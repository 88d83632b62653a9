package actions

import androidx.activity.ComponentActivity

/**
 * Hands a screen's view-model machinery to ViewModelLazy: [kind] 0 the default factory, 1 the
 * view-model store, anything else the default creation extras. [T] is the type the caller asks
 * for (ViewModelProvider.Factory, ViewModelStore or CreationExtras).
 */
class ViewModelProducer<T>(
    private val activity: ComponentActivity,
    private val kind: Int
) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    } as T
}
