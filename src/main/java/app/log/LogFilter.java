/*
 * Decides whether a numbered log level passes a threshold and an optional tag allowlist. Level 0
 * raises NullPointerException through throw null, and an allowed level outside 1 to 4 raises
 * RuntimeException.
 */
package app.log;

import java.util.HashSet;

import common.LogLevels;

public class LogFilter implements LogSink {
    public final int level;
    public final HashSet allowlist;

    public LogFilter() {
        // The constructor fixes the threshold at 2 and leaves the allowlist null, so only the
        // threshold check applies.
        this.level = 2;
        this.allowlist = null;
    }

    public final void filter(int level, String rawValue) {
        boolean allow = true;
        if (level == 0) throw null;
        if (level - 1 >= LogLevels.ordinal(this.level)) {
            if (this.allowlist != null) {
                if (level == 0) throw null;
                // With an allowlist, only level 1 depends on rawValue being listed; any higher
                // level passes regardless.
                if (level - 1 > 0 || this.allowlist.contains(rawValue)) {
                    allow = true;
                } else {
                    allow = false;
                }
            }
        } else {
            allow = false;
        }
        if (allow) {
            if (level == 0) throw null;
            if (!((level == 1) || (level == 2) || (level == 3) || (level == 4)) ) {
                throw new RuntimeException("Should not reach here!");
            }
        }
    }
}
