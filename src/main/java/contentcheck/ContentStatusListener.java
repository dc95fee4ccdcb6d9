package contentcheck;

import com.dorberia.dressup.util.ContentDB;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Runs when a Remote Config fetch started by ContentDB completes and stores whether native ads are
 * shown (0 turns them off).
 */
public final class ContentStatusListener implements OnCompleteListener<Boolean> {
    public final ContentDB contentDB;

    public ContentStatusListener(ContentDB contentDB) {
        this.contentDB = contentDB;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        contentDB.setShowNative((int) contentDB.remoteConfig.getLong("ShowNativeAd"));
    }
}
