package actions

import androidx.activity.ComponentActivity

/**
 * The producers a screen's ViewModelLazy asks for, by [kind]: 1 the activity's view-model store,
 * 0 its default factory, 2 its default creation extras.
 */
class VistatuViewModelProvider<T>(private val activity: ComponentActivity, private val kind: Int) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        1 -> activity.viewModelStore
        0 -> activity.defaultViewModelProviderFactory
        else -> activity.defaultViewModelCreationExtras
    } as T
}
