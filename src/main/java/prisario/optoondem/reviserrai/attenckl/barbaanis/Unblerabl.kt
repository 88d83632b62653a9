package prisario.optoondem.reviserrai.attenckl.barbaanis

import app.api.ApiResult

/** The telemetry API's response envelope (app.flow.ApiService); [T] is the payload's type. */
class Unblerabl<T> : ApiResult()
