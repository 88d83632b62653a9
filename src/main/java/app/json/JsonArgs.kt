package app.json

import org.json.JSONObject

/** The arguments of a command that a web page sends to the app, as a JSON object. */
typealias JsonArgs = JSONObject
