/*
 * Stand-in for the undo stack of com.cardinalblue.android.piccollage (not served here), written
 * from the app's calls in com.dorberia.dressup.util.UndoRedoManager: an update groups the
 * operations added between beginUpdate and endUpdate; undo and redo replay whole updates.
 */
package com.cardinalblue.android.piccollage;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class UndoManager {

    /** One recorded change: undo and redo replay it, commit runs when its update is closed. */
    public abstract static class UndoOperation<T> {
        public abstract void undo();

        public abstract void redo();

        public abstract void commit();

        public abstract void writeToParcel(Parcel parcel, int flags);
    }

    private final ArrayList<List<UndoOperation<?>>> undoStack = new ArrayList<>();
    private final ArrayList<List<UndoOperation<?>>> redoStack = new ArrayList<>();
    private List<UndoOperation<?>> openUpdate;
    private int updateDepth;
    private boolean inUndo;

    /** Opens an update; nested begin/end pairs join the outermost update. */
    public void beginUpdate(String label) {
        if (updateDepth++ == 0) {
            openUpdate = new ArrayList<>();
        }
    }

    public void addOperation(UndoOperation<?> operation) {
        openUpdate.add(operation);
    }

    /** Closing the outermost update commits its operations, stacks it and drops the redo history. */
    public void endUpdate() {
        if (--updateDepth > 0) {
            return;
        }
        List<UndoOperation<?>> update = openUpdate;
        openUpdate = null;
        if (update.isEmpty()) {
            return;
        }
        for (UndoOperation<?> operation : update) {
            operation.commit();
        }
        undoStack.add(update);
        redoStack.clear();
    }

    /** Undoes up to count updates, newest first, each one's operations in reverse order. */
    public void undo(int count) {
        inUndo = true;
        try {
            for (int i = 0; i < count && !undoStack.isEmpty(); i++) {
                List<UndoOperation<?>> update = undoStack.remove(undoStack.size() - 1);
                for (int j = update.size() - 1; j >= 0; j--) {
                    update.get(j).undo();
                }
                redoStack.add(update);
            }
        } finally {
            inUndo = false;
        }
    }

    /** Redoes up to count updates, the last undone first, each one's operations in order. */
    public void redo(int count) {
        inUndo = true;
        try {
            for (int i = 0; i < count && !redoStack.isEmpty(); i++) {
                List<UndoOperation<?>> update = redoStack.remove(redoStack.size() - 1);
                for (UndoOperation<?> operation : update) {
                    operation.redo();
                }
                undoStack.add(update);
            }
        } finally {
            inUndo = false;
        }
    }

    public boolean isInUpdate() {
        return updateDepth > 0;
    }

    /** True while an undo or a redo is replaying. */
    public boolean isInUndo() {
        return inUndo;
    }

    public boolean canUndo() {
        return !undoStack.isEmpty();
    }

    public boolean canRedo() {
        return !redoStack.isEmpty();
    }
}
