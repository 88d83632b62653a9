package com.bumptech.glide

import android.content.Context
import app.common.AppHolder

/** The app's own helpers that its build moved under this package and name. */
object d88B6_2 {
    /** The application context. */
    @JvmStatic
    fun dBB8d(): Context = AppHolder.application
}
