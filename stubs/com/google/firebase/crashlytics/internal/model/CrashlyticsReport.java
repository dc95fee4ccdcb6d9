// Stand-in for the Crashlytics internal CrashlyticsReport model: only the binary-image and thread parts merged code builds.
package com.google.firebase.crashlytics.internal.model;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CrashlyticsReport {
    private CrashlyticsReport() {
    }

    public static final class Session {
        public static final class Event {
            public static final class Application {
                public static final class Execution {
                    public static final class BinaryImage {
                        /**
                         * Public fields here; the library's AutoValue classes expose getters such
                         * as getBaseAddress() instead.
                         */
                        public final long baseAddress;
                        public final long size;
                        public final String name;
                        public final String uuid;

                        BinaryImage(Builder b) {
                            baseAddress = b.baseAddress;
                            size = b.size;
                            name = b.name;
                            uuid = b.uuid;
                        }

                        public static Builder builder() {
                            return new Builder();
                        }

                        public static final class Builder {
                            private Long baseAddress;
                            private Long size;
                            private String name;
                            private String uuid;

                            public Builder setBaseAddress(long baseAddress) {
                                this.baseAddress = baseAddress;
                                return this;
                            }

                            public Builder setSize(long size) {
                                this.size = size;
                                return this;
                            }

                            public Builder setName(String name) {
                                this.name = name;
                                return this;
                            }

                            public Builder setUuidFromUtf8Bytes(byte[] uuid) {
                                this.uuid = new String(uuid, java.nio.charset.StandardCharsets.UTF_8);
                                return this;
                            }

                            /** Throws when a required field (base address, size, name) was never set. */
                            public BinaryImage build() {
                                if (baseAddress == null || size == null || name == null) {
                                    // The message names no property, unlike the generated builder,
                                    // which lists each missing one.
                                    throw new IllegalStateException("Missing required properties of BinaryImage");
                                }
                                return new BinaryImage(this);
                            }
                        }
                    }

                    public static final class Thread {
                        public final String name;
                        public final int importance;
                        public final List<Frame> frames;

                        Thread(Builder b) {
                            name = b.name;
                            importance = b.importance;
                            frames = b.frames;
                        }

                        public static Builder builder() {
                            return new Builder();
                        }

                        /** One stack frame, as the key/value pairs it was read from. */
                        public static final class Frame {
                            /**
                             * Keeps the raw key/value pairs in read order, unlike the library's
                             * Frame, which has typed getters such as getPc() and getSymbol().
                             */
                            public final Map<String, Object> values;

                            public Frame(Map<String, Object> values) {
                                this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
                            }
                        }

                        public static final class Builder {
                            private String name;
                            private Integer importance;
                            private ImmutableList<Frame> frames;

                            public Builder setName(String name) {
                                this.name = name;
                                return this;
                            }

                            public Builder setImportance(int importance) {
                                this.importance = importance;
                                return this;
                            }

                            public Builder setFrames(ImmutableList<Frame> frames) {
                                this.frames = frames;
                                return this;
                            }

                            /** Throws when a required field (name, importance, frames) was never set. */
                            public Thread build() {
                                if (name == null || importance == null || frames == null) {
                                    throw new IllegalStateException("Missing required properties of Thread");
                                }
                                return new Thread(this);
                            }
                        }
                    }
                }
            }
        }
    }
}
