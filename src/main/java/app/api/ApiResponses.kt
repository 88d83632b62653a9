package app.api

import com.google.gson.JsonObject
import lormevo.auggruit.flashorit.withdredg.tecoriet.Decclue

// What the backend's gps endpoints answer. The envelope ones carry their payload as JSON that the
// app's parsers (ResponseParser, ApiClient.parseSummary) read; the list ones are bare JSON arrays whose
// items keep every field the backend sent (the field names the app reads are hidden strings).

/** gps/get/areaInfo: the warn areas. */
class AreaInfoResponse : Decclue()

/** gps/area/all/record: a page of warn-area records. */
class AreaRecordResponse : Decclue()

/** gps/location/record: a member's location history. */
class LocationRecordResponse : Decclue()

/** An item of gps/area/notice/record. */
typealias AreaNoticeBody = JsonObject

/** An item of gps/delete/friends' answer. */
typealias DeleteFriendItem = JsonObject

/** An item of gps/update/location's answer. */
typealias LocationUpdateItem = JsonObject

/** An item of gps/user/info. */
typealias UserInfoResponse = JsonObject

/** An item of gps/create/warn/area's answer. */
typealias WarnAreaItem = JsonObject
