package functions

/**
 * Marks the app's merged callback objects that take part in request logging; the callers need no
 * member of it.
 */
interface LogScope
