package app.callbacks

/**
 * A callback that takes one Boolean: how a dialog's buttons report which one was pressed
 * (app.location.BooleanCallbackInvoker hands FALSE for confirm, TRUE for dismiss).
 */
interface ActionCallback : (Boolean) -> Unit
