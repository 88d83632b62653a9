package viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * A screen's first load, launched in its view model's scope: the member list (CurerneViewModel).
 * [continuation] is the place the callers hold for the coroutine machinery and is not used.
 */
class ViewModelLoadCoroutine(
    private val viewModel: Any,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val viewModel = viewModel) {
            is CurerneViewModel -> viewModel.load()
        }
    }
}
