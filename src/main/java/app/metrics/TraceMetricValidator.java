/*
 * Validates a TraceMetric tree with at most one level of subtraces. validateTrace checks names,
 * durations, start times, special counters and attributes on every node. validateCounters then
 * checks counter keys and values, but only when some node in the top two levels has counters. Both
 * walks start at depth 0 and reject any node at depth 2 or deeper.
 */
package app.metrics;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import util.debug.DebugLogger;

import perf.TraceMetric;

public final class TraceMetricValidator extends ValidationRule {
    public static final DebugLogger logger = DebugLogger.getInstance();
    public final TraceMetric trace;

    public TraceMetricValidator(@NonNull TraceMetric trace) {
        this.trace = trace;
    }

    @Override
    public final boolean isValid() {
        // A failed structural check skips the counter check entirely and returns false at the end.
        if (!validateTrace(this.trace, 0)) {
            this.trace.getName();
            logger.verifyReady();
        } else {
            TraceMetric trace1 = this.trace;
            boolean shouldValidateCounters;

            // counters are only checked when this trace or one of its subtraces has any
            countersCheck: {
                // When the top trace has no counters, the loop scans subtraces until one has a
                // positive count; exhausting the list leaves shouldValidateCounters false.
                if (trace1.getCounterCount() <= 0) {
                    Iterator iterator = trace1.getSubtraces().iterator();

                    do {
                        if (!iterator.hasNext()) {
                            shouldValidateCounters = false;
                            break countersCheck;
                        }
                    } while (!(((TraceMetric) iterator.next()).getCounterCount() > 0));
                }

                shouldValidateCounters = true;
            }

            if (!shouldValidateCounters || this.validateCounters(this.trace, 0)) {
                return true;
            }

            this.trace.getName();
            logger.verifyReady();
        }

        return false;
    }

    public final boolean validateCounters(TraceMetric trace, int depth) {
        if (trace == null) {
            return false;
        }

        // A subtrace of a subtrace arrives with depth 2 and fails, so a tree three levels deep
        // never passes.
        if (depth > 1) {
            logger.verifyReady();
            return false;
        }

        Iterator iterator = trace.getCounters().entrySet().iterator();
        Map.Entry entry;

        while (iterator.hasNext()) {
            entry = (Map.Entry) iterator.next();
            CharSequence charSequence;
            boolean validKey;
            // Keys are trimmed before measuring, so "  fps " counts as 3 characters; a null key, a
            // blank key or a key longer than 100 characters fails.
            if (entry.getKey() != null) {
                charSequence = ((String) entry.getKey()).trim();
                if (((String) charSequence).isEmpty()) {
                    logger.verifyReady();
                    validKey = false;
                } else if (((String) charSequence).length() <= 100) {
                    validKey = true;
                } else {
                    logger.verifyReady();
                    validKey = false;
                }
            } else {
                validKey = false;
            }

            if (!validKey) {
                entry.getKey();
                logger.verifyReady();
                return false;
            }

            // A single null counter value rejects the whole trace.
            if (!((Long) entry.getValue() != null)) {
                Objects.toString(entry.getValue());
                logger.verifyReady();
                return false;
            }
        }

        iterator = trace.getSubtraces().iterator();

        // Subtraces are checked one level deeper, and the first failing one stops the loop and
        // returns false.
        do {
            if (!iterator.hasNext()) {
                return true;
            }
        } while (this.validateCounters((TraceMetric) iterator.next(), depth + 1));

        return false;
    }

    public final boolean validateTrace(TraceMetric trace, int depth) {
        if (trace == null) {
            logger.verifyReady();
            return false;
        }

        if (depth > 1) {
            logger.verifyReady();
            return false;
        }

        boolean validName;

        // The name is trimmed for the empty and 100-character checks, but the "_st_" prefix test
        // below uses the untrimmed name.
        String metricType = trace.getName();
        nameCheck:
        {
            if (metricType != null) {
                metricType = metricType.trim();
                if (!metricType.isEmpty() && metricType.length() <= 100) {
                    validName = true;
                    break nameCheck;
                }
            }

            validName = false;
        }

        if (!validName) {
            logger.verifyReady();
            return false;
        }

        // Duration must be strictly positive, so a zero-length trace fails.
        if (!(trace.getDuration() > 0)) {
            logger.verifyReady();
            return false;
        }

        if (!trace.hasStartTime()) {
            logger.verifyReady();
            return false;
        }

        // A name starting with "_st_" requires an "_fr_tot" counter greater than zero; a missing
        // counter counts as a failure.
        if (trace.getName().startsWith("_st_")) {
            Long value = (Long) trace.getCounters().get("_fr_tot");
            if (!(value != null && value.compareTo(0L) > 0)) {
                logger.verifyReady();
                return false;
            }
        }

        // Subtraces are validated before attributes, so an invalid subtrace returns false without
        // this trace's attributes being checked.
        Iterator iterator = trace.getSubtraces().iterator();
        while (iterator.hasNext()) {
            if (!this.validateTrace((TraceMetric) iterator.next(), depth + 1)) {
                return false;
            }
        }

        Iterator<Map.Entry<String, String>> attributes = trace.getAttributes().entrySet().iterator();
        while (attributes.hasNext()) {
            // validateAttribute is inherited; any non-null result is treated as an error message
            // and rejects the trace.
            String errorMessage = validateAttribute(attributes.next());
            if (errorMessage != null) {
                logger.verifyReady();
                return false;
            }
        }

        return true;
    }
}
