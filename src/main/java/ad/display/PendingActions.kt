package ad.display

/**
 * The deferred ad steps that ActionDispatcher kinds 1 and 2 run once consent or an ad load is settled:
 * a screen's "show the ad" step (kind 1, from InfurrenActivity's consent request) and AdLauncher's
 * queued show action (kind 2). Both are plain functions of no arguments.
 */
typealias PendingAction = () -> Any?

/** See [PendingAction]. */
typealias QueuedAction = () -> Any?
