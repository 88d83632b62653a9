package app.ui5

import android.content.SharedPreferences
import keys.ByteKeys as StringKey
import strings.StringDecoder

// Mode 0 writes both strings under fixed keys; any other mode writes value under key.
class PrefsEditorAction(private val key: String, private val value: String, private val mode: Int) : (SharedPreferences.Editor) -> Unit {
    override operator fun invoke(commit: SharedPreferences.Editor) {
        when (mode) {
            0 -> commit.putString(StringDecoder.decode(byteArrayOf(), StringKey.KEY), key).putString(StringDecoder.decode(byteArrayOf(), StringKey.KEY), value)
            else -> commit.putString(key, value)
        }
    }
}
