/*
 * Shows an icon and action screen whose title is set from a decoded string. Four of its views send
 * taps to TunensioClickListener with indices 0 to 3, and the header image uses index 4. badgeFrame
 * gets a NoOpListener: setting any click listener makes a view clickable, so taps on the badge are
 * consumed there and do nothing.
 */
package lormevo.auggruit.flashorit.aversen.assimtio

import actions.NoOpListener
import actions.TunensioClickListener
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.hjmobigps.location.R
import app.binding.IconActionBinding
import strings.StringDecoder
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity
import keys.ByteKeys
import lazyinit.LazyFactory
import ad.display.ActionDispatcher as BindingFactory
import androidx.viewbinding.ViewBinding

class TunensioActivity : DameouslActivity() {
    companion object {
        const val defaultIndex = 0
    }

    /**
     * ActionDispatcher index 9 builds the binding lazily. Each access casts it to
     * IconActionBinding.
     */
    val bindingLazy = LazyFactory.create(BindingFactory(this, 9))

    override fun getBinding(): ViewBinding
        = bindingLazy.value as IconActionBinding

    override fun initViews() {
        super.initViews()
        (bindingLazy.value as IconActionBinding).titleText.apply {
            setText(
                StringDecoder.decode(
                    byteArrayOf(),
                    ByteKeys.key))
        }
        val views = bindingLazy.value as IconActionBinding
        views.subtitleText.setOnClickListener(TunensioClickListener(this,0))
        views.actionText.setOnClickListener(TunensioClickListener(this,1))
        views.iconImage.setOnClickListener(TunensioClickListener(this,2))
        views.dividerView.setOnClickListener(TunensioClickListener(this,3))
        // The no-op listener keeps badgeFrame clickable, so its taps do not pass through to the
        // views underneath.
        views.badgeFrame.setOnClickListener(NoOpListener(0))
    }

    /**
     * The header's title and back image are set after initViews has wired the body, and the image
     * shares the TunensioClickListener type with index 4.
     */
    override fun onPostInit() = (bindingLazy.value as IconActionBinding).includedBinding
        .run {
            (activatedIds as AppCompatTextView).setText(getString(R.string.cruihil))

            (controlNormalIds as AppCompatImageView).setOnClickListener(TunensioClickListener(this@TunensioActivity,4))
        }
}
