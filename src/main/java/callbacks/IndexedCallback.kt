package callbacks

import app.json.ServiceProvider

/** The same (kind) provider as [ServiceProvider], under the name DestinationsInit uses. */
class IndexedCallback(kind: Int) : () -> Any? by ServiceProvider(kind)
