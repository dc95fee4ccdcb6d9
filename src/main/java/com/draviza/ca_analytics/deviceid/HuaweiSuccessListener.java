/*
 * Adapts a successful Huawei AAID task to the delegate by passing the ID string from the result to
 * success.
 */
package com.draviza.ca_analytics.deviceid;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.aaid.entity.AAIDResult;

public final class HuaweiSuccessListener  implements OnSuccessListener<AAIDResult>{
    public final GAIDResponseDelegate delegate;

    public HuaweiSuccessListener(GAIDResponseDelegate delegate){
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(AAIDResult result) {
        delegate.success(result.getId());
    }
}
