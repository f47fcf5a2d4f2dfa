/*
 * Accepts a trace only when it has a session and at least one reading, one sample, or metadata
 * carrying a limit.
 */
package app.metrics;

import perf.PerfTrace;

public final class CountersValidator extends ValidationRule {
    public final PerfTrace trace;

    public CountersValidator(PerfTrace trace) {
        this.trace = trace;
    }

    @Override
    public final boolean isValid() {
        return this.trace.hasSession() && (this.trace.getReadingCount() > 0 || this.trace.getSampleCount() > 0 || (this.trace.hasMetadata() && this.trace.getMetadata().hasLimit()));
    }
}
