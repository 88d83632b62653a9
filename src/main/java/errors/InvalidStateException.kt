package errors

/**
 * Thrown where a value reaches no branch that handles it (like Kotlin's NoWhenBranchMatchedException);
 * [kind] tells which check it came from.
 */
class InvalidStateException(val kind: Int) : IllegalStateException("No branch handles this value (check $kind)")
