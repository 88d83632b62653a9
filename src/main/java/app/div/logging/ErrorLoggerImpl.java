/*
 * Implements the div JSON parsing error logger by forwarding each exception to one of two static
 * ParsingErrorLogger methods. The kind set at construction picks the method: 0 goes to d88B8, and
 * any other value, such as 1 or -5, goes to dBB86.
 */
package app.div.logging;

import com.yandex.div.json.ParsingErrorLogger;

public final class ErrorLoggerImpl implements ParsingErrorLogger {

    public final int kind;

    @Override
    public final void logError(Exception exception) {
            int kind = this.kind;
                switch (kind) {
                    case 0:{
                            ParsingErrorLogger.d88B8(exception);
                            break;
                        }
                    default:{
                            ParsingErrorLogger.dBB86(exception);
                            break;
                        }
                }
        }

    public ErrorLoggerImpl(int n) {
        this.kind = n;
    }
}
