/*
 * Base dialog with a fixed creation order: onCreate sets the binding root as content, then applies
 * width, height and gravity to the window, and only then calls onSetupDialog. Because onCreate is
 * final, subclasses customise only through these hooks.
 */
package app.ui

import androidx.viewbinding.ViewBinding as LayoutBinding
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.hjmobigps.location.R

/**
 * Dialog 基类，统一封装 binding 初始化与窗口配置。
 */
abstract class BaseBindingDialog(context: Context): Dialog(context, R.style.modempu) {
    abstract fun getDialogWidth(): Int
    abstract fun createBinding(): LayoutBinding

    abstract fun getGravity(): Int

    open fun getDialogHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    abstract fun onSetupDialog()
    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(createBinding().root)
        window?.let {
            val attr = it.attributes
            attr.width = getDialogWidth()
            attr.height = getDialogHeight()
            attr.gravity = getGravity()
            // Assigning attributes back is what applies the changed values to the window.
            it.attributes = attr
        }
        onSetupDialog()
    }

    override fun show() {
        // Any Throwable from show is printed and swallowed, so callers get no failure signal.
        try {
            super.show()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
