package ui.listeners

import androidx.activity.OnBackPressedCallback

/**
 * Back-key handler of the first-run screens (guide, language picker, device name): while
 * [enabled] it takes the back key so the user stays in the first-run flow; [kind] names the screen
 * that installed it (0 device name, 2 guide, 3 language picker).
 */
class BackPressCallback(enabled: Boolean, val kind: Int) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        // The first-run screens move on only through their own buttons.
    }
}
