// Stand-in for com.firebase.jobdispatcher.Job (not served here): a JobService class and a tag.
package com.firebase.jobdispatcher;

/**
 * A job's service class and tag; Builder.build rejects a missing service or a null or empty tag.
 */
public final class Job {

    private final Class<? extends JobService> service;
    private final String tag;

    private Job(Builder builder) {
        service = builder.service;
        tag = builder.tag;
    }

    public Class<? extends JobService> getService() {
        return service;
    }

    public String getTag() {
        return tag;
    }

    public static final class Builder {
        private Class<? extends JobService> service;
        private String tag;

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Job build() {
            if (service == null || tag == null || tag.isEmpty()) {
                throw new IllegalArgumentException("A job needs a service and a non-empty tag");
            }
            return new Job(this);
        }
    }
}
