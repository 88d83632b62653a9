package app.notification.state

import app.callbacks.NotificationViewFiller

/**
 * Notification view click callback that performs no action.
 */
val NotificationClickCallback = NotificationViewFiller { context, view, bean, clickType, bitmap ->
}
