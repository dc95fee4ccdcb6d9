package configfetch;

import com.dorberia.dressup.helper.FirebaseConfigWrapper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Runs when FirebaseConfigWrapper's Remote Config fetch completes and stores the privacy policy
 * link that getPrivacyPolicyLink reads.
 */
public final class ConfigFetchListener implements OnCompleteListener<Boolean> {
    public final FirebaseConfigWrapper wrapper;

    public ConfigFetchListener(FirebaseConfigWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        wrapper.preferences.edit()
                .putString("PRIVACY_POLICY", wrapper.remoteConfig.getString("privacy_policy"))
                .apply();
    }
}
