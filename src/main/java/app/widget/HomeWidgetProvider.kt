package app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews
import com.hjmobigps.location.R

/**
 * The home-screen widget (res/xml/home_widget_info.xml, layout home_widget): four buttons whose
 * labels and taps [WidgetContentProvider.bindLabels] sets; a tap opens ChapeesiActivity with codes
 * 51 to 54, which NotificationUtils routes like a notification tap.
 */
class HomeWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            appWidgetManager.updateAppWidget(appWidgetId, buildViews(context))
        }
    }

    companion object {
        /** The widget's views with their labels and tap intents. */
        @JvmStatic
        fun buildViews(context: Context): RemoteViews {
            val views = RemoteViews(context.packageName, R.layout.home_widget)
            WidgetContentProvider.bindLabels(views, context)
            return views
        }
    }
}
