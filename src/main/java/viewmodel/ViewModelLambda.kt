package viewmodel

import viewmodels.ViewModelStoreHolder

/**
 * The result handlers of RolleencActivity's post (ClickDispatcher kind 2): kind 0 is the success
 * handler, any other kind the error handler; each puts the outcome into the view model's store.
 */
class ViewModelLambda(private val holder: ViewModelStoreHolder, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        holder.store.postValue(kind == 0)
    }
}
