package app.ads.sync

import android.widget.EditText

/**
 * The text field that app.ads4.AdCallbackHandler's kind 13 is made for (its EditText constructor
 * keeps it here as its target).
 */
class DescriptorImpl(@JvmField val textView: EditText)
