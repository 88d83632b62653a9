package app.util2

import androidx.fragment.app.Fragment

/**
 * 包含出问题 Fragment 的异常基类。
 */
abstract class FragmentException(@JvmField val fragment: Fragment, message: String?):
    RuntimeException(message)
