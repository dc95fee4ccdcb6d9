/*
 * Adapts a Huawei task failure to the delegate by passing on the exception's message, which may be
 * null.
 */
package com.draviza.ca_analytics.deviceid;

import com.huawei.hmf.tasks.OnFailureListener;

public final class HuaweiFailureListener implements OnFailureListener {
    public final GAIDResponseDelegate delegate;

    public HuaweiFailureListener(GAIDResponseDelegate delegate){
        this.delegate = delegate;
    }

    @Override
    public void onFailure(Exception e) {
        delegate.failure(e.getMessage());
    }
}
