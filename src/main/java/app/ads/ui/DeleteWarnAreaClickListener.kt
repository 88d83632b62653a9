/*
 * Handles a button of a MultiLayoutDialog. Action 0 only closes the dialog. Any other action
 * closes it and then asks the backend, through the map fragment's view model, to delete the
 * geofence area that the dialog's payload carries.
 */
package app.ads.ui

import app.json.ValueMapper
import app.map.RadiusMapFragment
import app.map.SharePanelRunnable
import app.ui2.GeofenceArea
import app.util3.SwitchLambda
import app.ads.sync.ConfirmPayload
import app.api.DeleteWarnAreaRequest
import app.api.StringCallbackAdapter
import ad.display.BoolCallback
import flow.Launcher
import androidx.lifecycle.viewModelScope
import android.view.View
import strings.StringDecoder
import keys.ByteKeys

/**
 * 弹窗按鈕點擊監聽器。
 */
class DeleteWarnAreaClickListener(
    val dialog: MultiLayoutDialog,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            0 -> dialog.dismiss()
            else -> {
                dialog.dismiss()
                // 以回调方区域的 id 发起请求，结果交给地图页面处理
                val fragmentHolder = dialog.extra as ConfirmPayload?
                if (fragmentHolder != null) {
                    val fragment = fragmentHolder.target as RadiusMapFragment
                    val viewModel = fragment.getViewModel()
                    val action = SharePanelRunnable(fragment, 9)
                    val area = fragmentHolder.holder as GeofenceArea
                    // The request runs in viewModelScope, so it is cancelled if the fragment's
                    // view model is cleared first.
                    val scope = viewModel.viewModelScope
                    val areaId = area.areaId
                    val onSuccess = SwitchLambda(action, 13)
                    val onError = ValueMapper(9)
                    val params = mapOf(
                        StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey) to
                        areaId
                    )
                    // The request also carries the click time in milliseconds, as a string.
                    val timestamp = System.currentTimeMillis().toString()
                    Launcher.launch(
                        scope,
                        StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey),
                        DeleteWarnAreaRequest(params, timestamp, null),
                        BoolCallback(onSuccess, 2),
                        StringCallbackAdapter(onError, 1)
                    )
                }
            }
        }
    }
}
