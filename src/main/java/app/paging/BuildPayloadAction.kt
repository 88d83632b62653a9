/*
 * Sends one area-record request for this label and the owner's current page on the owner's
 * view-model scope. One ActionDispatchLambda is shared by the SwitchLambda wrapper and the
 * RequestResultHandler, so both paths reach the same owner.
 */
package app.paging

import androidx.lifecycle.viewModelScope
import app.api.AreaRecordRequest
import app.api.RequestResultHandler
import app.handlers.ActionDispatchLambda
import keys.ByteKeys
import strings.StringDecoder
import app.util3.SwitchLambda
import flow.Launcher

class BuildPayloadAction(private val owner: AreaRecordViewModel, private val label: String) {
    suspend fun execute() {
        val scope = owner.viewModelScope
        // The page is read once here, so a later change to owner.page does not alter this request.
        val page = owner.page
        val handler = ActionDispatchLambda(owner, 9)
        val switchHandler = SwitchLambda(owner, 12)

        // The request map carries label, page and the fixed value 20, and the current time in
        // milliseconds goes along as a string.
        Launcher.launchFlow(
            scope,
            StringDecoder.decode(byteArrayOf(), ByteKeys.key),
            AreaRecordRequest(
                mapOf(
                    StringDecoder.decode(byteArrayOf(), ByteKeys.key) to label,
                    StringDecoder.decode(byteArrayOf(), ByteKeys.key) to page,
                    StringDecoder.decode(byteArrayOf(), ByteKeys.key) to 20
                ),
                System.currentTimeMillis().toString(),
                null
            ),
            SwitchLambda(handler, 3),
            RequestResultHandler(0, switchHandler, handler)
        )
    }
}
