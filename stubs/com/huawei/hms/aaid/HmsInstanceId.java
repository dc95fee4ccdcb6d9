// Stand-in for Huawei HMS's HmsInstanceId: HMS Core is not on this device, so asking for the AAID fails.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.entity.AAIDResult;

public final class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public Task<AAIDResult> getAAID() {
        return new Task<>(null, new Exception("HMS Core is not available on this device"));
    }
}
