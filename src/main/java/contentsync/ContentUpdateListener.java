package contentsync;

import com.dorberia.dressup.util.ContentDB;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Runs when a Remote Config fetch started by ContentDB completes and compares the remote content
 * version with the stored one: a new version is stored and flags the metadata for a refetch, the
 * same version clears the flag.
 */
public final class ContentUpdateListener implements OnCompleteListener<Boolean> {
    public final ContentDB contentDB;

    public ContentUpdateListener(ContentDB contentDB) {
        this.contentDB = contentDB;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        String version = contentDB.remoteConfig.getString("content_updated_version");
        if (version.equals(contentDB.getLatestVersion())) {
            contentDB.setNeedUpdate(false);
        } else {
            contentDB.preferences.edit().putString("content_updated_version", version).apply();
            contentDB.setNeedUpdate(true);
        }
    }
}
