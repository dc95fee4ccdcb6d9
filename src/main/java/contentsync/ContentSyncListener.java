package contentsync;

import com.dorberia.dressup.util.ContentDB;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Runs when a Remote Config fetch started by ContentDB completes (mode 3, the only mode ContentDB
 * passes, with the ContentDB as source) and stores which ad network serves ads (1 DraviZa, 2
 * AdMob, 0 none).
 */
public final class ContentSyncListener implements OnCompleteListener<Boolean> {
    public final Object source;
    public final int mode;

    public ContentSyncListener(Object source, int mode) {
        this.source = source;
        this.mode = mode;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        ContentDB contentDB = (ContentDB) source;
        contentDB.setAdNetwork((int) contentDB.remoteConfig.getLong("AdNetwork"));
    }
}
