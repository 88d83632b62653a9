package app.ui.dialog

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.ui.DialogCloseListener
import app.binding.TextImageItemBinding
import com.hjmobigps.location.R

/**
 * The actions of a PromoDialog without an ad, chosen by [kind]: 0 inflates its layout (the lazy
 * binding), 1 is the icon's click (closes the dialog, then runs its onDismiss), 2 the label's click
 * (closes it and, from the map screen, leaves the app, as DialogCloseListener's second action does;
 * then runs its onConfirm).
 */
class PromoDialogAction(@JvmField val dialog: PromoDialog, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val view = LayoutInflater.from(dialog.context).inflate(R.layout.promo_text_image, null, false)
                TextImageItemBinding(
                    view as ConstraintLayout,
                    view.findViewById<TextView>(R.id.promo_label),
                    view.findViewById<ImageView>(R.id.promo_icon)
                )
            }
            1 -> {
                DialogCloseListener(dialog, 0).onClick(null)
                dialog.onDismiss?.invoke()
            }
            else -> {
                DialogCloseListener(dialog, 1).onClick(null)
                dialog.onConfirm?.invoke()
            }
        }
    }
}
