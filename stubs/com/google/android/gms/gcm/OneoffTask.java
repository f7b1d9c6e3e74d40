/*
 * Stand-in for com.google.android.gms.gcm.OneoffTask (play-services-gcm is not served here): a task
 * that runs once, at the start of its execution window (seconds from now).
 */
package com.google.android.gms.gcm;

import android.os.Bundle;

public class OneoffTask extends Task {

    private final long windowStart;
    private final long windowEnd;

    OneoffTask(Builder builder) {
        super(builder.serviceName, builder.tag, builder.extras, builder.requiredNetwork, builder.persisted);
        windowStart = builder.windowStart;
        windowEnd = builder.windowEnd;
    }

    public long getWindowStart() {
        return windowStart;
    }

    public long getWindowEnd() {
        return windowEnd;
    }

    @Override
    long getDelayMillis() {
        return windowStart * 1000;
    }

    public static class Builder {
        private String serviceName;
        private String tag;
        private Bundle extras;
        private int requiredNetwork = NETWORK_STATE_CONNECTED;
        private boolean persisted;
        private long windowStart;
        private long windowEnd;

        public Builder setService(Class<? extends GcmTaskService> service) {
            serviceName = service.getName();
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public Builder setRequiredNetwork(int requiredNetwork) {
            this.requiredNetwork = requiredNetwork;
            return this;
        }

        public Builder setPersisted(boolean persisted) {
            this.persisted = persisted;
            return this;
        }

        public Builder setExecutionWindow(long windowStartDelaySeconds, long windowEndDelaySeconds) {
            windowStart = windowStartDelaySeconds;
            windowEnd = windowEndDelaySeconds;
            return this;
        }

        /**
         * This stub builds without checks, so a missing service, tag or execution window leaves
         * null or zero fields; the library's build() throws IllegalArgumentException in those
         * cases.
         */
        public OneoffTask build() {
            return new OneoffTask(this);
        }
    }
}
