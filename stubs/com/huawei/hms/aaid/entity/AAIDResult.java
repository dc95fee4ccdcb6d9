// Stand-in for Huawei HMS's AAIDResult: an anonymous application id.
package com.huawei.hms.aaid.entity;

public final class AAIDResult {
    private final String id;

    public AAIDResult(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
