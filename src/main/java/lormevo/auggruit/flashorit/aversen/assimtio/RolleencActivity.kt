/*
 * Shows a screen whose text view click goes to ClickDispatcher index 2. It also reacts to changes
 * in a store held by a ViewModelStoreHolder, routing each change through SwitchLambda index 10.
 * The view model is built lazily from three producers and is first created when onLateSetup reads
 * it.
 */
package lormevo.auggruit.flashorit.aversen.assimtio

import actions.ViewModelProducer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.util3.SwitchLambda
import ui.listeners.ClickDispatcher
import app.binding.RelativeLayoutBinding
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity
import lazyinit.LazyFactory
import app.map.ObserverAdapter
import ad.display.ActionDispatcher as BindingFactory
import androidx.viewbinding.ViewBinding
import viewmodels.ViewModelStoreHolder

class RolleencActivity : DameouslActivity() {

    companion object {
        const val defaultIndex = 0
    }

    val bindingLazy = LazyFactory.create(BindingFactory(this, 8))

    val viewModel: ViewModelLazy<ViewModelStoreHolder>

    init {
        val factoryProducer = ViewModelProducer<ViewModelProvider.Factory>(this, 0)
        // ViewModelLazy takes the store producer (index 1), the factory producer (index 0) and the
        // creation-extras producer (index 2) in that order. Swapping them would hand the wrong
        // object to each role.
        viewModel = ViewModelLazy(
            ViewModelStoreHolder::class,
            ViewModelProducer(this, 1),
            factoryProducer,
            ViewModelProducer(this, 2)
        )
    }

    override fun getBinding(): ViewBinding
        = bindingLazy.value as RelativeLayoutBinding

    override fun initViews() {
        super.initViews()

        (bindingLazy.value as RelativeLayoutBinding).textView.setOnClickListener(
            ClickDispatcher(this, 2)
        )
    }

    /**
     * Reading viewModel.value here is what creates or retrieves the view model, and this activity
     * is passed to observe as the lifecycle owner.
     */
    override fun onLateSetup() = viewModel.value.store.observe(this, ObserverAdapter(SwitchLambda(this, 10)))

}
