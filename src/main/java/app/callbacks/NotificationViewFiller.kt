package app.callbacks

/** Fills a notification's custom views: (context, views, record, action type, bitmap). */
fun interface NotificationViewFiller {
    fun invoke(context: Any?, view: Any?, bean: Any?, clickType: Any?, bitmap: Any?): Any
}
