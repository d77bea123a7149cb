package com.renvodex.te2.core.model;

import java.util.Locale;

/**
 * A point of interest as the API sends it, with its operational status and current wait time.
 */
public class Poi {

    private String operationalStatus;

    private Status status;

    public enum OperationalStatus {
        OPERATING,
        CLOSED,
        DOWN,
        UNKNOWN
    }

    public static class Status {

        private Integer waitTime;

        public Integer getWaitTime() {
            return waitTime;
        }
    }

    public String getOperationalStatus() {
        return operationalStatus;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Maps the API's status string, in any case, to its enum value; a missing or unknown status is
     * UNKNOWN.
     */
    public static OperationalStatus getOperationalStatusEnum(String operationalStatus) {
        if (operationalStatus != null) {
            for (OperationalStatus value : OperationalStatus.values()) {
                if (value.name().equals(operationalStatus.toUpperCase(Locale.ROOT))) {
                    return value;
                }
            }
        }
        return OperationalStatus.UNKNOWN;
    }
}
