package contentcheck;

import com.dorberia.dressup.util.ContentDB;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Runs when a Remote Config fetch started by ContentDB completes and stores whether interstitials
 * are shown (0 turns them off).
 */
public final class ContentCheckListener implements OnCompleteListener<Boolean> {
    public final ContentDB contentDB;

    public ContentCheckListener(ContentDB contentDB) {
        this.contentDB = contentDB;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        contentDB.setShowInterstitial((int) contentDB.remoteConfig.getLong("ShowInterstitialAd"));
    }
}
