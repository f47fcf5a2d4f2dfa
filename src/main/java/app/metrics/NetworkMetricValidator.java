/*
 * Checks a NetworkMetric step by step and returns true only when all checks pass: a non-blank URL
 * that parses as a URI, a host allowed by an optional string-array resource of domains, a host of
 * at most 255 characters, an http or https scheme, no user info, a usable port, and a known HTTP
 * method. Sizes and durations must not be negative, and the start and end times must be positive,
 * with a response code present. Each failing step calls verifyReady on the shared logger, and the
 * method then ends at the final return false.
 */
package app.metrics;

import android.content.Context;
import android.content.res.Resources;

import java.net.URI;

import util.debug.DebugLogger;

import perf.NetworkMetric;

public final class NetworkMetricValidator extends ValidationRule {
    /**
     * Shared by all instances; every rejection path reports through it.
     */
    public static final DebugLogger logger = DebugLogger.getInstance();
    public final Context context;
    public final NetworkMetric metric;

    public NetworkMetricValidator(NetworkMetric metric, Context context) {
        this.context = context;
        this.metric = metric;
    }

    @Override
    public final boolean isValid() {
        URI metricUrl = null;

        // A null URL and one made only of whitespace are both rejected here, before any parsing.
        if(metric.getUrl() == null ? true : metric.getUrl().trim().isEmpty()) {
            metric.getUrl();
            logger.verifyReady();
        } else {
            if(metric.getUrl() != null) {
                // URI.create throws IllegalArgumentException on malformed syntax, such as a space
                // inside the host; the catch leaves metricUrl null, so the next branch rejects it.
                try {
                    metricUrl = URI.create(metric.getUrl());
                } catch (IllegalArgumentException | IllegalStateException e) {
                    logger.logError("getResultUrl throws exception %s", e.getMessage());
                }
            }

            if(metricUrl == null) {
                logger.verifyReady();
            } else {
                boolean isUrlWhitelisted;
                Context context = this.context;
                Resources resources = context.getResources();
                // getIdentifier looks the array up by name in the app's own package and returns 0
                // when no such resource exists.
                int whitelistId = resources.getIdentifier(
                        "firebase_performance_whitelisted_domains",
                        "array",
                        context.getPackageName()
                );

                // With no domain list resource, every host counts as allowed, and the else branch
                // sets isUrlWhitelisted to true.
                if(whitelistId != 0) {
                    DebugLogger.getInstance().verifyEnabled();
                    // The array is read from resources only while the static field is still null,
                    // so it is loaded once and then reused by every later call, including calls
                    // from other instances.
                    if (androidx.databinding.a.C == null) {
                        androidx.databinding.a.C = resources.getStringArray(whitelistId);
                    }

                    String host = metricUrl.getHost();
                    // a URL without a host is not checked against the list
                    boolean whitelisted = true;

                    if(host != null) {
                        whitelisted = false;
                        String[] whitelistDomains = androidx.databinding.a.C;
                        int length = whitelistDomains.length;
                        int i = 0;
                        while (true) {
                            if (i >= length) {
                                break;
                            }
                            // Matching is by substring: host "api.example.com" passes for an entry
                            // "example.com", and the first match ends the loop.
                            if (host.contains(whitelistDomains[i])) {
                                whitelisted = true;
                                break;
                            }
                            i++;
                        }
                    }

                    isUrlWhitelisted = whitelisted;
                } else {
                    isUrlWhitelisted = true;
                }

                if(!isUrlWhitelisted) {
                    metricUrl.toString();
                    logger.verifyReady();
                } else {
                    String host = metricUrl.getHost();
                    boolean validHost;

                    // The host must be non-blank and at most 255 characters long, so a host of 256
                    // characters is rejected.
                    if(host != null && !host.trim().isEmpty() && host.length() <= 255) {
                        validHost = true;
                    } else {
                        validHost = false;
                    }

                    if(!validHost) {
                        logger.verifyReady();
                    } else {
                        String scheme = metricUrl.getScheme();
                        boolean validScheme;
                        // equalsIgnoreCase also accepts "HTTPS" or "Http"; any other scheme, such
                        // as "ftp", falls to the else branch at the end of this block.
                        if (scheme == null || (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme))) {
                            validScheme = false;
                        } else {
                            validScheme = true;
                        }

                        if(validScheme) {
                            boolean noUserInfo;
                            boolean validPort;
                            int port;

                            if (metricUrl.getUserInfo() == null) {
                                noUserInfo = true;
                            } else {
                                noUserInfo = false;
                            }

                            if(!noUserInfo) {
                                logger.verifyReady();
                            } else {
                                port = metricUrl.getPort();
                                if(port != -1 && port <= 0) {
                                    validPort = false;
                                } else {
                                    validPort = true;
                                }

                                if(!validPort) {
                                    logger.verifyReady();
                                } else {
                                    NetworkMetric.HttpMethod httpMethod = null;
                                    // The method counts only when the metric reports having one;
                                    // an absent method and HTTP_METHOD_UNKNOWN are both rejected.
                                    if (metric.hasHttpMethod()) {
                                        httpMethod = metric.getHttpMethod();
                                    }

                                    if(httpMethod == null || httpMethod == NetworkMetric.HttpMethod.HTTP_METHOD_UNKNOWN) {
                                        metric.getHttpMethod().toString();
                                        logger.verifyReady();
                                    } else {
                                        boolean hasValidResponseCode;
                                        // The response code is optional at this point but must be
                                        // above zero when present, so 0 is rejected; it becomes
                                        // mandatory after the end time check below.
                                        if (metric.hasResponseCode()) {
                                            hasValidResponseCode = metric.getResponseCode() > 0;
                                        } else {
                                            hasValidResponseCode = true;
                                        }

                                        if(!hasValidResponseCode) {
                                            metric.getResponseCode();
                                            logger.verifyReady();
                                        } else {
                                            boolean hasResponsePayloadSize;
                                            // The payload size and the time to request completion
                                            // are optional, but a value that is present must be
                                            // zero or more.
                                            if (metric.hasResponsePayloadSize()) {
                                                hasResponsePayloadSize = metric.getResponsePayloadSize() >= 0;
                                            } else {
                                                hasResponsePayloadSize = true;
                                            }

                                            if (!hasResponsePayloadSize) {
                                                metric.getResponsePayloadSize();
                                                logger.verifyReady();
                                            } else {
                                                boolean hasTimeToRequestCompleted;
                                                if (metric.hasTimeToRequestCompleted()) {
                                                    hasTimeToRequestCompleted = metric.getTimeToRequestCompleted() >= 0;
                                                } else {
                                                    hasTimeToRequestCompleted = true;
                                                }

                                                if (!hasTimeToRequestCompleted) {
                                                    metric.getTimeToRequestCompleted();
                                                    logger.verifyReady();
                                                } else {
                                                    // Without a positive start time, control falls past
                                                    // this block to the verifyReady below and then to
                                                    // the final return false.
                                                    if (metric.hasStartTime() && metric.getStartTime() > 0) {
                                                        boolean hasTimeToResponseInitiated;
                                                        // The response-initiated and response-completed
                                                        // durations follow the same rule, optional but never
                                                        // negative when present; these checks return false
                                                        // directly.
                                                        if(metric.hasTimeToResponseInitiated()) {
                                                            hasTimeToResponseInitiated = metric.getTimeToResponseInitiated() >= 0;
                                                        } else {
                                                            hasTimeToResponseInitiated = true;
                                                        }

                                                        if(!hasTimeToResponseInitiated) {
                                                            metric.getTimeToResponseInitiated();
                                                            logger.verifyReady();
                                                            return false;
                                                        }

                                                        boolean hasTimeToResponseCompleted;
                                                        if(metric.hasTimeToResponseCompleted()) {
                                                            hasTimeToResponseCompleted = metric.getTimeToResponseCompleted() >= 0;
                                                        } else {
                                                            hasTimeToResponseCompleted = true;
                                                        }

                                                        if(!hasTimeToResponseCompleted) {
                                                            metric.getTimeToResponseCompleted();
                                                            logger.verifyReady();
                                                            return false;
                                                        }

                                                        // Only here can the method return true: the end time
                                                        // must be present and above zero, and a response
                                                        // code must exist.
                                                        if(metric.hasEndTime() && metric.getEndTime() > 0) {
                                                            boolean hasResponseCode = metric.hasResponseCode();
                                                            if(!hasResponseCode) {
                                                                logger.verifyReady();
                                                                return false;
                                                            }

                                                            return true;
                                                        }

                                                        metric.getEndTime();
                                                        logger.verifyReady();
                                                        return false;
                                                    }

                                                    DebugLogger logger = NetworkMetricValidator.logger;
                                                    this.metric.getStartTime();
                                                    logger.verifyReady();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            logger.verifyReady();
                        }
                    }
                }
            }
        }
        // Every rejected path without its own return ends here.
        return false;
    }
}
