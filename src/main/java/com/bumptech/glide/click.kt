package com.bumptech.glide

import android.view.View

/**
 * The app's debounced click, which its build moved under Glide's package: `view.click { ... }`
 * runs the action at most once per 500 ms, as [CommonHelpers.onClickDebounced].
 */
fun View.click(action: () -> Any?) = CommonHelpers.onClickDebounced(this, action)
