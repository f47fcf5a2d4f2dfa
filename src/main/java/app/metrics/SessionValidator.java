/*
 * Accepts a PerfSession only when it is non-null and has an id, an instance id and a state.
 * Details are optional, but when present they must carry both a name and a version. The checks
 * stop at the first missing field.
 */
package app.metrics;

import util.debug.DebugLogger;

import perf.PerfSession;

public final class SessionValidator extends ValidationRule {
    public static final DebugLogger logger = DebugLogger.getInstance();
    public final PerfSession session;

    public SessionValidator(PerfSession session) {
        this.session = session;
    }

    @Override
    public final boolean isValid() {
        boolean validSession;
        PerfSession perfSession = this.session;

        if(perfSession == null) {
            logger.verifyReady();
            validSession = false;
        } else if (!perfSession.hasId()) {
            logger.verifyReady();
            validSession = false;
        } else if (!perfSession.hasInstanceId()) {
            logger.verifyReady();
            validSession = false;
        } else if (!perfSession.hasState()) {
            logger.verifyReady();
            validSession = false;
        } else if (perfSession.hasDetails()) {
            if (!perfSession.getDetails().hasName()) {
                logger.verifyReady();
                validSession = false;
            } else if (!perfSession.getDetails().hasVersion()) {
                logger.verifyReady();
                validSession = false;
            } else {
                validSession = true;
            }
        } else {
            validSession = true;
        }

        // A failing session reaches verifyReady twice, once in its own branch and once here,
        // before false is returned.
        if (!validSession) {
            logger.verifyReady();
            return false;
        }

        return true;
    }
}
