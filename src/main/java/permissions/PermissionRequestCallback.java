package permissions;

import com.dorberia.dressup.activities.MainActivity;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

/**
 * PermissionX result for the home screen: once every permission is granted, pendingFlag is set,
 * so the photo shoot entries start the photo shoot straight away instead of asking again.
 */
public final class PermissionRequestCallback implements RequestCallback {
    public final MainActivity activity;

    public PermissionRequestCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            activity.setPendingFlag(true);
        }
    }
}
