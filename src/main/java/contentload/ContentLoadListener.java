package contentload;

import com.dorberia.dressup.util.ContentDB;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Runs when a Remote Config fetch started by ContentDB completes (mode 3, the only mode ContentDB
 * passes, with the ContentDB as source) and stores the remote "A" key.
 */
public final class ContentLoadListener implements OnCompleteListener<Boolean> {
    public final Object source;
    public final int mode;

    public ContentLoadListener(Object source, int mode) {
        this.source = source;
        this.mode = mode;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        ContentDB contentDB = (ContentDB) source;
        contentDB.setA(contentDB.remoteConfig.getString("A"));
    }
}
