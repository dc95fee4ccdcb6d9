/*
 * Stand-in for com.xiaopo.flying.sticker.Sticker (the editor's canvas library, not served here),
 * written from the app's calls: a layer placed by its matrix, with the backup matrix and the
 * seek-bar values (size progress, rotation, opacity) the editors keep for undo.
 */
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

public abstract class Sticker {
    private final Matrix matrix = new Matrix();
    private Matrix backupMatrix = new Matrix();
    private int alpha = 255;
    private String name;
    boolean locked;
    int priorityBit;
    private int progress;
    private float rotationValue;
    private int backupValueOfSize;
    private int backUpValueOfRotation;
    private int oldOpacityValue;

    public abstract Drawable getDrawable();

    abstract float getWidth();

    abstract float getHeight();

    /** Draws the content in its own coordinates, 0..width by 0..height. */
    abstract void drawContent(Canvas canvas);

    void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        canvas.saveLayerAlpha(0, 0, getWidth(), getHeight(), alpha);
        drawContent(canvas);
        canvas.restore();
        canvas.restore();
    }

    /** Whether the view point (x, y) falls on this sticker. */
    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= getWidth() && p[1] <= getHeight();
    }

    /** The point (x, y) of the sticker's own coordinates, in view coordinates. */
    float[] mapped(float x, float y) {
        float[] p = {x, y};
        matrix.mapPoints(p);
        return p;
    }

    float currentScale() {
        float[] v = new float[9];
        matrix.getValues(v);
        return (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]);
    }

    /** The matrix's rotation in degrees, 0 to 360. */
    float currentAngle() {
        float[] v = new float[9];
        matrix.getValues(v);
        float degrees = (float) Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X]));
        return degrees < 0 ? degrees + 360 : degrees;
    }

    /** Takes over the place and state of the sticker it replaces. */
    void takePlaceOf(Sticker old) {
        matrix.set(old.matrix);
        backupMatrix = new Matrix(old.backupMatrix);
        name = old.name;
        alpha = old.alpha;
        progress = old.progress;
        rotationValue = old.rotationValue;
        backupValueOfSize = old.backupValueOfSize;
        backUpValueOfRotation = old.backUpValueOfRotation;
        oldOpacityValue = old.oldOpacityValue;
    }

    /** Re-reads the size and rotation values after a gesture changed the matrix. */
    void refreshValues() {
        progress = Math.round(currentScale() * 100);
        rotationValue = currentAngle();
    }

    public Matrix getMatrix() {
        return matrix;
    }

    /** Copies the given matrix. */
    public void setMatrix(Matrix m) {
        matrix.set(m);
    }

    public Matrix getBackupMatrix() {
        return backupMatrix;
    }

    /**
     * Keeps a copy of the given matrix as the new backup, so later changes to the matrix passed in
     * don't reach it, and a backup handed out before (an undo entry's) stays as it was.
     */
    public void setBackupMatrix(Matrix m) {
        backupMatrix = new Matrix(m);
    }

    /** 0 (clear) to 255 (opaque). */
    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public String getStickerName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isLockSticker() {
        return locked;
    }

    /** Size progress: 100 times the scale. */
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /** Rotation in degrees. */
    public float getRotationValue() {
        return rotationValue;
    }

    /** Turns the sticker about its centre to the given angle in degrees. */
    public void setNewRotation(int degrees) {
        float[] c = mapped(getWidth() / 2, getHeight() / 2);
        matrix.postRotate(degrees - currentAngle(), c[0], c[1]);
        rotationValue = degrees;
    }

    /** Starts the size, rotation and opacity values and their backups from the current state. */
    public void setInitialProgressValue() {
        refreshValues();
        backupValueOfSize = progress;
        backUpValueOfRotation = Math.round(rotationValue);
        oldOpacityValue = Math.round(alpha / 2.55f);
    }

    public int getBackupValueOfSize() {
        return backupValueOfSize;
    }

    public void setBackupValueOfSize(int value) {
        backupValueOfSize = value;
    }

    public int getBackUpValueOfRotation() {
        return backUpValueOfRotation;
    }

    public void setBackUpValueOfRotation(int value) {
        backUpValueOfRotation = value;
    }

    /** Last committed opacity, 0 to 100. */
    public int getOldOpacityValue() {
        return oldOpacityValue;
    }

    public void setOldOpacityValue(int value) {
        oldOpacityValue = value;
    }
}
