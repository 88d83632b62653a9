package app.ui

import androidx.viewbinding.ViewBinding as LayoutBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Fragment 基类，统一承管 binding 与视图初始化。
 */
abstract class BaseBindingFragment<VB : LayoutBinding>: Fragment() {
    /**
     * 当前视图绑定对象，仅在 `onCreateView` 返回后才可访问。
     */
    lateinit var binding: VB
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateBinding(inflater, container).also { binding = it }.root
    }
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
        onFragmentReady()
    }
    /**
     * 视图即将展示时的前置回调。
     */
    open fun onViewReady() {
        // 交由子类按需覆盖
    }
    /**
     * 视图初始化完成后触发的统一入口。
     */
    open fun onFragmentReady() {
        onSetupViews()
    }

    /**
     * 用于绑定控件监听与刷新初始界面的钩子。
     */
    open fun onSetupViews() {
        // 交由子类按需覆盖
    }

    /** Fills the fragment's title bar (the warn-area editor overrides it). */
    open fun onSetupDialog() {
    }

    /**
     * 显示字符串资源对应的 toast 消息。
     */
    fun showToast(@StringRes resId: Int) {
        context?.let {
            Toast.makeText(it, resId, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /** [showToast] on [fragment], in the form the warn-area panel's actions call it (app.map.SharePanelCallback). */
        @JvmStatic
        fun showToast(fragment: BaseBindingFragment<*>, @StringRes resId: Int) = fragment.showToast(resId)
    }
}
