package app.notification.state

import app.callbacks.ClickHandler

/**
 * Notification view click callback that performs no action.
 */
val NotificationClickCallback = ClickHandler { context, view, bean, clickType, bitmap ->
}
