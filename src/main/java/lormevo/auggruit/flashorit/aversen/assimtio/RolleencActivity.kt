package lormevo.auggruit.flashorit.aversen.assimtio

import actions.ViewModelProducer
import androidx.lifecycle.ViewModelLazy
import app.util3.SwitchLambda
import ui.listeners.ClickDispatcher
import app.binding.RelativeLayoutBinding
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity
import lazyinit.LazyFactory
import app.map.ObserverAdapter
import support.BindingFactory
import androidx.viewbinding.ViewBinding as LayoutBinding
import viewmodels.ViewModelStoreHolder

class RolleencActivity : DameouslActivity() {

    companion object {
        const val defaultIndex = 0
    }

    val bindingLazy = LazyFactory.create(BindingFactory(this, 8))

    val viewModel: ViewModelLazy<ViewModelStoreHolder>

    init {
        val factoryProducer = ViewModelProducer(this, 0)
        viewModel = ViewModelLazy(
            ViewModelStoreHolder::class,
            ViewModelProducer(this, 1),
            factoryProducer,
            ViewModelProducer(this, 2)
        )
    }

    override fun getBinding(): LayoutBinding
        = bindingLazy.value as RelativeLayoutBinding

    override fun initViews() {
        super.initViews()

        (bindingLazy.value as RelativeLayoutBinding).input.setOnClickListener(
            ClickDispatcher(this, 2)
        )
    }

    override fun onLateSetup() = viewModel.value.store.d88B6(this, ObserverAdapter(SwitchLambda(this, 10)))

}
