/*
 * Lazily created shared logger whose methods do nothing until the enabled flag, false by default,
 * is set. getInstance uses double-checked locking on a volatile field. The constructor likewise
 * takes one shared LogOutput, created under a lock on LogOutput.class. When enabled, each log
 * method formats its arguments with the English locale and requires a non-null output.
 */
package util.debug;

import java.util.Locale;
import java.util.Objects;

public final class DebugLogger {
    /**
     * volatile is what makes the double-checked locking in getInstance correct, so no thread sees
     * a partly built instance.
     */
    public static volatile DebugLogger instance;
    public boolean enabled = false;

    public final LogOutput output;

    public static DebugLogger getInstance() {
        if (instance == null) {
            synchronized (DebugLogger.class) {
                if (instance == null)
                    instance = new DebugLogger();
            }
        }
        return instance;
    }

    public DebugLogger() {
        LogOutput sharedOutput;
        // Locking on LogOutput.class makes concurrent constructors share one output instance.
        synchronized (LogOutput.class) {
            if (LogOutput.instance == null)
                LogOutput.instance = new LogOutput();

            sharedOutput = LogOutput.instance;
        }
        this.output = sharedOutput;
    }

    /**
     * When enabled, throws NullPointerException if output is null; when disabled, does nothing.
     */
    public void verifyEnabled() {
        if (!enabled)
            return;

        Objects.requireNonNull(output);
    }

    public void verifyReady() {
        if (!enabled)
            return;

        Objects.requireNonNull(output);
    }

    /**
     * Returns before formatting when disabled, so a malformed format only throws while enabled.
     * Locale.ENGLISH keeps output such as "1.5" the same on every device locale.
     */
    public void logDebug(final String format, final Object... args) {
        if (!enabled)
            return;

        LogOutput target = output;
        String.format(Locale.ENGLISH, format, args);
        Objects.requireNonNull(target);
    }

    public void logError(final String format, final Object... args) {
        if (!enabled)
            return;

        LogOutput target = output;
        String.format(Locale.ENGLISH, format, args);
        Objects.requireNonNull(target);
    }

    public void logInfo(final String format, final Object... args) {
        if (!enabled)
            return;

        LogOutput target = output;
        String.format(Locale.ENGLISH, format, args);
        Objects.requireNonNull(target);
    }

    public void logWarning(final String format, final Object... args) {
        if (!enabled)
            return;

        LogOutput target = output;
        String.format(Locale.ENGLISH, format, args);
        Objects.requireNonNull(target);
    }
}
