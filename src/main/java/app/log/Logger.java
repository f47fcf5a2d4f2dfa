/*
 * Formats messages with an optional prefix and reports each call to the sink as a fixed level with
 * the tag: 1 for errors, 3 for info and 4 for exceptions. Every call casts the sink to LogFilter,
 * so any other LogSink causes a ClassCastException. Only logError is gated by isLoggable.
 */
package app.log;

import androidx.activity.e_2;

import java.io.PrintWriter;
import java.io.StringWriter;

import common.LogLevels;

public final class Logger {
    public final LogSink sink;
    public final String tag;
    public final String prefix;

    public Logger(LogSink logSink, String tag, String prefix) {
        this.sink = logSink;
        this.tag = tag;
        this.prefix = prefix;
    }

    /**
     * printStackTrace writes the full trace, including causes, into the StringWriter so that it
     * can be returned as one string.
     */
    public static String stackTraceOf(Throwable error) {
        StringWriter sw = new StringWriter();
        error.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    public void logError(String message, Throwable error, Object... args) {
        if (isLoggable()) {
            String formattedMessage = formatMessage(message, args);
            if (error != null) {
                stackTraceOf(error);
            }
            long timeMillis = System.currentTimeMillis();
            ((LogFilter) sink).filter(1, tag);
        }
    }

    public void logException(String message, Throwable th) {
        String formattedMessage = formatMessage(message);
        String stackTraceString = stackTraceOf(th);
        long currentTimeMillis = System.currentTimeMillis();
        ((LogFilter) sink).filter(4, tag);
    }

    public boolean isLoggable() {
        return LogLevels.ordinal(((LogFilter) sink).level) <= 0;
    }

    public String formatMessage(String logMessage, Object... args) {
        // String.format runs only when arguments are given, so a message with a literal percent
        // sign and no arguments is left untouched.
        if (args.length > 0) {
            logMessage = String.format(logMessage, args);
        }
        if (prefix != null) {
            logMessage = e_2.f(new StringBuilder(), prefix, " - ", logMessage);
        }
        return logMessage;
    }

    public void logInfo(String logMessage) {
        formatMessage(logMessage);
        long timeMillis = System.currentTimeMillis();
        ((LogFilter) sink).filter(3, tag);
    }
}
