/*
 * Records sticker-editor changes as reversible entries in an undo manager and replays them on one
 * shared StickerView. Each recording method opens an update, adds a single anonymous operation
 * that captures the sticker with its before and after values, and then closes the update. Undo and
 * redo call the helper setters further down, which change the sticker and redraw the view. An
 * operation's field initialisers run when it is created, so any value they read from the sticker
 * is the state before the change. Some methods then apply the new value themselves, while the rest
 * only record it and leave the change to the caller; background entries also drive a PhotoView
 * through Glide.
 */
package com.dorberia.dressup.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Parcel;
import android.text.Layout;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.cardinalblue.android.piccollage.UndoManager;
import com.github.chrisbanes.photoview.PhotoView;
import com.dorberia.dressup.adapter.DragDropAdapter;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import java.text.DecimalFormat;

/**
 * Each instance has its own history, and every entry replays against the StickerView passed to the
 * constructor.
 */
public class UndoRedoManager {
    /**
     * Public so that the static applyBackgroundImage can reach it through a manager argument; most
     * helpers redraw through it after a change.
     */
    public StickerView stickerView;

    public UndoRedoManager(StickerView stickerView) {
        this.stickerView = stickerView;;
    }

    /**
     * Raised by the undo of a deletion; nothing in this class lowers it again except
     * setChangePosition.
     */
    public boolean changePosition = false;
    /**
     * Rounds scale values to at most three decimal places and is used only by
     * setScaleValueOnProgress; DecimalFormat follows the default locale.
     */
    public DecimalFormat decimalFormat = new DecimalFormat("#.###");
    /**
     * Holds the history; every recording method adds exactly one operation between beginUpdate and
     * endUpdate.
     */
    public com.cardinalblue.android.piccollage.UndoManager undoManager = new com.cardinalblue.android.piccollage.UndoManager();
    /**
     * Records a swap of one drawable sticker for another without making it. Both directions go
     * through replaceSticker, with the argument order reversed for undo.
     */
    public void stickerReplaceUndoRedo(DrawableSticker oldSticker, DrawableSticker newSticker) {
        undoManager.beginUpdate("ReplaceImageSticker" + newSticker);

        undoManager.addOperation(new UndoManager.UndoOperation<Object>() {
            DrawableSticker previousSticker = oldSticker;
            DrawableSticker replacementSticker = newSticker;

            @Override
            public void undo() {
                replaceSticker(replacementSticker, previousSticker);
            }

            @Override
            public void redo() {
                replaceSticker(previousSticker, replacementSticker);
            }

            @Override
            public void commit() {

            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {

            }
        });
        undoManager.endUpdate();

    }
    /**
     * Records a replace that is about to be made; like stickerReplaceUndoRedo, for any sticker type.
     */
    public void replaceStickerUndoRedo(Sticker oldSticker, Sticker newSticker) {
        undoManager.beginUpdate("ReplaceSticker" + newSticker);

        undoManager.addOperation(new UndoManager.UndoOperation<Object>() {
            Sticker previousSticker = oldSticker;
            Sticker replacementSticker = newSticker;

            @Override
            public void undo() {
                // Undo names the replacement as the sticker to find and the original as its
                // substitute, which is the reverse of redo.
                stickerView.replace(replacementSticker, previousSticker);
                stickerView.invalidate();
            }

            @Override
            public void redo() {
                stickerView.replace(previousSticker, replacementSticker);
                stickerView.invalidate();
            }

            @Override
            public void commit() {

            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {

            }
        });
        undoManager.endUpdate();

    }
    /**
     * Records and then applies a text alignment. The previous alignment is read by the field
     * initialiser before setTextAlign runs below. If the apply were moved above addOperation, both
     * stored states would be the new alignment.
     */
    public void undoRedoForAlign(TextSticker textSticker,Layout.Alignment textAlign) {
        undoManager.beginUpdate("alignRight" + textSticker);
        undoManager.addOperation(new UndoManager.UndoOperation<Object>() {
            Layout.Alignment alignRight=textAlign;
            Layout.Alignment alignLeft=textSticker.getAlignment();
            TextSticker sticker=textSticker;
            @Override
            public void undo() {
                sticker.setTextAlign(alignLeft);
                // The text is laid out again after its alignment changes and before the view is
                // redrawn.
                sticker.resizeText();
                stickerView.invalidate();
            }

            @Override
            public void redo() {
                sticker.setTextAlign(alignRight);
                sticker.resizeText();
                stickerView.invalidate();
            }

            @Override
            public void commit() {

            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {

            }
        });
        undoManager.endUpdate();
        textSticker.setTextAlign(textAlign);
        textSticker.resizeText();
        stickerView.invalidate();
    }
    /**
     * Shared by undo and redo of stickerReplaceUndoRedo; the same helper serves both because the
     * caller passes the stickers in opposite orders.
     */
    public void replaceSticker(DrawableSticker oldSticker, DrawableSticker newSticker) {
        stickerView.replace(oldSticker, newSticker);
        stickerView.invalidate();
    }
    /**
     * Records a size slider change from mOldProgress to mProgress without applying it. Both
     * directions go through setSizeOnProgress, so the sticker's rotation and position at replay
     * time are kept.
     */
    public void sizeUndoRedo(Sticker sticker,int mProgress, int mOldProgress) {
        undoManager.beginUpdate("size" + sticker);
        undoManager.addOperation(new UndoManager.UndoOperation<Object>() {
            Sticker oldSticker= sticker;
            int oldProgress=mOldProgress;
            int newProgress=mProgress;
            @Override
            public void undo() {
                setSizeOnProgress(oldProgress, oldSticker);
            }

            @Override
            public void redo() {
                setSizeOnProgress(newProgress, oldSticker);
            }

            @Override
            public void commit() {
                // Only logs; the commit step changes no state.
                Log.d("UndoRedoTAG", "commit");
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                Log.d("UndoRedoTAG", "parcel");
            }
        });
        undoManager.endUpdate();
    }
    /**
     * Records a rotation slider change; on replay the stored value goes straight to the sticker's
     * setNewRotation.
     */
    public void rotationUndoRedo(Sticker sticker,int mProgress, int mOldProgress) {
        undoManager.beginUpdate("rotation" + sticker);
        undoManager.addOperation(new UndoManager.UndoOperation<Object>() {
            Sticker oldSticker= sticker;
            int oldProgress=mOldProgress;
            int newProgress=mProgress;
            @Override
            public void undo() {
                setRotationOnSeek(oldProgress, oldSticker);
            }

            @Override
            public void redo() {
                setRotationOnSeek(newProgress, oldSticker);
            }

            @Override
            public void commit() {

            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {

            }
        });
        undoManager.endUpdate();
    }
    /**
     * Records an opacity slider change; on replay, setOpacity treats the stored value as a
     * percentage.
     */
    public void opacityUndoRedo(Sticker sticker,int mProgress, int mOldProgress) {
        undoManager.beginUpdate("opacity" + sticker);
        undoManager.addOperation(new UndoManager.UndoOperation<Object>() {
            Sticker oldSticker= sticker;
            int oldProgress=mOldProgress;
            int newProgress=mProgress;
            @Override
            public void undo() {
                setOpacity(oldProgress, oldSticker);
            }

            @Override
            public void redo() {
                setOpacity(newProgress, oldSticker);
            }

            @Override
            public void commit() {

            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {

            }
        });
        undoManager.endUpdate();
    }
    /**
     * Records a shadow slider change; setShadow derives both offsets from the stored radius on
     * each replay.
     */
    public void shadowUndoRedo(TextSticker textSticker,int mProgress, int mOldProgress) {
        undoManager.beginUpdate("shadow" + textSticker);
        undoManager.addOperation(new UndoManager.UndoOperation<Object>() {
            TextSticker oldSticker= textSticker;
            int oldProgress=mOldProgress;
            int newProgress=mProgress;
            @Override
            public void undo() {
                setShadow(oldSticker, oldProgress);
            }

            @Override
            public void redo() {
                setShadow(oldSticker, newProgress);
            }

            @Override
            public void commit() {

            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {

            }
        });
        undoManager.endUpdate();
    }
    /**
     * Records and then applies new text. oldString is read when the operation is created, before
     * setText runs below, so undo restores the text as it was.
     */
    public void undoRedoText(TextSticker textSticker,String mString) {
        undoManager.beginUpdate("lowercase" + textSticker);
        undoManager.addOperation(new UndoManager.UndoOperation<Object>() {
            TextSticker oldSticker= textSticker;
            String oldString=textSticker.getText();
            String newString=mString;
           @Override
           public void undo() {
                oldSticker.setText(oldString);
                oldSticker.resizeText();
                stickerView.invalidate();
            }

           @Override
           public void redo() {
               oldSticker.setText(newString);
               oldSticker.resizeText();
               stickerView.invalidate();
            }

            @Override
            public void commit() {

            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {

            }
        });
        undoManager.endUpdate();
        textSticker.setText(mString);
        textSticker.resizeText();
        stickerView.invalidate();
    }
    /**
     * The underline argument is the current state. The call switches underlining to its opposite,
     * redo does the same, and undo writes the passed value back. For example, underline false
     * turns underlining on, and undo turns it off again.
     */
    public void undoRedoUnderLine(TextSticker textSticker,boolean underline) {
        undoManager.beginUpdate("deUnderline" + textSticker);
        undoManager.addOperation(new UndoManager.UndoOperation<Object>() {
            TextSticker oldsticker= textSticker;
            boolean oldBoolean = underline;
            boolean newBoolean = !underline;
            @Override
            public void undo() {
                oldsticker.underLine(oldBoolean);
                stickerView.invalidate();
            }

            @Override
            public void redo() {
                oldsticker.underLine(newBoolean);
                stickerView.invalidate();
            }

            @Override
            public void commit() {

            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {

            }
        });
        undoManager.endUpdate();
        textSticker.underLine(!underline);
        stickerView.invalidate();
    }
    /**
     * Records and then applies a typeface. The previous typeface is captured before setTypeFace
     * runs below.
     */
    public void changeStickerFont(TextSticker oldFontSticker,Typeface mTypeFace) {
        undoManager.beginUpdate("font" + oldFontSticker);
        undoManager.addOperation(new UndoManager.UndoOperation<Object>() {
            TextSticker fontSticker=oldFontSticker;
            Typeface oldTypeface=oldFontSticker.getTypeface();
            Typeface newTypeface=mTypeFace;
            @Override
            public void undo() {
                setTypeFace( fontSticker,oldTypeface);
            }

            @Override
            public void redo() {
                setTypeFace(fontSticker,newTypeface);
            }

            @Override
            public void commit() {

            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {

            }
        });
        undoManager.endUpdate();
        setTypeFace(oldFontSticker, mTypeFace);
    }
    /**
     * Records text and colour as one entry, so a single undo reverts both. A null mSelectedColor
     * leaves the colour as it is on the apply and on redo (see applyTextEdit). Undo passes the
     * colour captured here.
     */
    public void undoRedoTextStickerEdit(TextSticker oldSticker, Integer mSelectedColor,String mString) {
        undoManager.beginUpdate("edit" + oldSticker);
        undoManager.addOperation(new UndoManager.UndoOperation<Object>() {
            TextSticker textSticker= oldSticker;
            Integer oldColor=oldSticker.getTextColor();
            String oldText=oldSticker.getText().toString();;
            Integer newColor=mSelectedColor;
            String newText=mString;

            @Override
            public void undo() {
                applyTextEdit(textSticker, oldText, oldColor);
            }

            @Override
            public void redo() {
                applyTextEdit(textSticker, newText, newColor);
            }

            @Override
            public void commit() {

            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {

            }
        });
        undoManager.endUpdate();
        applyTextEdit(oldSticker,mString,mSelectedColor);
    }
    /**
     * The text is always set and laid out again, and the view is always redrawn. Only when a
     * colour is given is it applied, and the sticker is then passed to replace as both arguments.
     */
    public final void applyTextEdit(TextSticker oldSticker, String mString,Integer mSelectedColor) {
        oldSticker.setText(mString);
        oldSticker.resizeText();
        if (mSelectedColor != null) {
            oldSticker.setTextColor(mSelectedColor);
            stickerView.replace(oldSticker, oldSticker);
        }
        stickerView.invalidate();
    }
    /**
     * mColor is unboxed to int, both for the stored new colour and for the apply below, so it must
     * not be null. The old colour is read before setColor runs.
     */
    public void textColorUndoRedo(Integer mColor, TextSticker oldSticker) {
        undoManager.beginUpdate("color" + oldSticker);
        undoManager.addOperation(new UndoManager.UndoOperation<Object>() {
            int oldColor=oldSticker.getTextColor();
            int newColor=mColor;
            @Override
            public void undo() {
                setColor(oldSticker, oldColor);
            }

            @Override
            public void redo() {
                setColor(oldSticker, newColor);
            }

            @Override
            public void commit() {

            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {

            }
        });
        undoManager.endUpdate();
        setColor(oldSticker, mColor);
    }
    /**
     * Used by the apply, undo and redo of colour entries. After the colour is set, the sticker is
     * passed to replace as both its old and its new value.
     */
    public void setColor(TextSticker textSticker, int mColor) {
        textSticker.setTextColor(mColor);
        stickerView.replace(textSticker, textSticker);
        stickerView.invalidate();
    }
    /**
     * Records a line-spacing change without applying it; both directions replay through
     * makeVerticalSpacing.
     */
    public void verticalSpacingUndoRedo(TextSticker oldSticker, int mSelectedProgress, int mOldProgress) {
        undoManager.beginUpdate("verticalSpacing" + oldSticker);
        undoManager.addOperation(new UndoManager.UndoOperation<Object>() {
            TextSticker fontSticker=oldSticker;
            int oldProgress=mOldProgress;
            int newProgress=mSelectedProgress;
            @Override
            public void undo() {
                makeVerticalSpacing( oldProgress, fontSticker);
            }

            @Override
            public void redo() {
                makeVerticalSpacing(newProgress,fontSticker);
            }

            @Override
            public void commit() {

            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {

            }
        });
        undoManager.endUpdate();
    }
    /**
     * Records a letter-spacing change without applying it; both directions replay through
     * updateLetterSpacing.
     */
    public void letterSpacingUndoRedo(TextSticker oldSticker, int mSelectedProgress, int mOldProgress) {
        undoManager.beginUpdate("letterSpacing" + oldSticker);
        undoManager.addOperation(new UndoManager.UndoOperation<Object>() {
            TextSticker fontSticker=oldSticker;
            int oldProgress=mOldProgress;
            int newProgress=mSelectedProgress;
            @Override
            public void undo() {
                updateLetterSpacing( oldProgress, fontSticker);
            }

            @Override
            public void redo() {
                updateLetterSpacing(newProgress,fontSticker);
            }

            @Override
            public void commit() {

            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {

            }
        });
        undoManager.endUpdate();
    }
    /**
     * Shared by the apply, undo and redo of the font entry. It sets the typeface and redraws.
     */
    public void setTypeFace(TextSticker textSticker,Typeface mTypeFace) {
        textSticker.setTypeface(mTypeFace);
        stickerView.invalidate();
    }
    /**
     * Rescales the scale and skew entries of the matrix together, so rotation is kept. Translation
     * is kept. For example, progress 150 gives a scale of 1.5.
     */
    public void setSizeOnProgress(int progress, Sticker oldSticker) {
        float newScale = setScaleValueOnProgress(progress);
        oldSticker.setProgress(progress);
        // set the scale value on the sticker's matrix
        float[] matrixValue = new float[9];
        oldSticker.getMatrix().getValues(matrixValue);
        // For a matrix made of a uniform scale s and a rotation θ, MSCALE_X is s·cosθ and MSKEW_Y
        // is s·sinθ, so their hypotenuse is s at any angle. Example: scale 2 at 90° has MSCALE_X 0
        // and MSKEW_Y 2, which gives 2. Progress 50 then gives a factor of 0.25, and all four
        // entries shrink by it.
        float currentScale = (float) Math.hypot(matrixValue[Matrix.MSCALE_X], matrixValue[Matrix.MSKEW_Y]);
        // A zero scale cannot be divided into, so in that case the diagonal is written with
        // newScale directly and the skew entries stay as they are.
        if (currentScale > 0) {
            float factor = newScale / currentScale;
            matrixValue[Matrix.MSCALE_X] *= factor;
            matrixValue[Matrix.MSKEW_X] *= factor;
            matrixValue[Matrix.MSKEW_Y] *= factor;
            matrixValue[Matrix.MSCALE_Y] *= factor;
        } else {
            matrixValue[Matrix.MSCALE_X] = newScale;
            matrixValue[Matrix.MSCALE_Y] = newScale;
        }
        oldSticker.getMatrix().setValues(matrixValue);
        stickerView.invalidate();
    }
    /**
     * Passes the value unchanged to the sticker's setNewRotation; no matrix work is done here.
     */
    public void setRotationOnSeek(int rotation, Sticker oldSticker) {
        oldSticker.setNewRotation(rotation);
        stickerView.invalidate();
    }
    /**
     * Divides by 100, then formats to at most three decimals and parses the text back. Example:
     * 125 gives 1.25 and 7 gives 0.07. Where the locale uses a comma as decimal separator, the
     * formatted text does not parse, and the catch keeps the unrounded quotient.
     */
    public float setScaleValueOnProgress(int seekBarValue) {
        float scaleValue = ((float) seekBarValue) / 100;
        try {
            scaleValue = Float.parseFloat(decimalFormat.format(scaleValue));
        } catch (Exception e) {
            // keep the unrounded value
        }
        return scaleValue;
    }
    /**
     * A single value drives the radius and both offsets, with 10 as the point of zero offset.
     * Radius 10 puts the shadow directly under the text, 25 offsets it by 15 on both axes, and 0
     * gives radius 0 with offsets of −10.
     */
    public void setShadow(TextSticker textSticker,int radius) {
        float dx = ( radius - 10);
        float dy = ( radius - 10);
        textSticker.setShadow(radius, dx, dy, Color.BLACK);
        textSticker.resizeText();
        stickerView.invalidate();
    }
    /**
     * Maps 0 to 100 onto an alpha of 0 to 255, truncating: 50 gives 127.5, which is cast to 127,
     * and 100 gives 255.
     */
    public void setOpacity(int opacity, Sticker sticker) {
        sticker.setAlpha((int) (opacity * 255 / 100f));
        stickerView.invalidate();
    }
    public void updateLetterSpacing(int mProgress, TextSticker oldSticker) {
        oldSticker.setLetterSpacing(mProgress);
        oldSticker.resizeText();
        stickerView.invalidate();
    }
    /**
     * The spacing is passed with 1 as the second argument, and the text is laid out again before
     * the redraw.
     */
    public void makeVerticalSpacing(int spacing, TextSticker oldSticker) {
        oldSticker.setLineSpacing(spacing, 1);
        oldSticker.resizeText();
        stickerView.invalidate();
    }
    /**
     * Records a layer reorder without applying it. Undo moves the item from its target back to its
     * source and redo moves it forward again; each updates both the StickerView's layer order and
     * the adapter's list, so the two stay in step. Example: a drop from 0 to 3 is undone with
     * sendToLayer(3, 0) and moveItem(3, 0).
     */
    public void onItemDroppedUndoRedo(final int fromPosition, final int position,DragDropAdapter dragDropAdapter) {
        undoManager.beginUpdate("dragdrop");

        undoManager.addOperation(new UndoManager.UndoOperation<Object>() {
            int fromPositionDrop=fromPosition;
            int toPositionDrop=position;
            DragDropAdapter dragDropAdapters=dragDropAdapter;
            @Override
            public void undo() {
                stickerView.sendToLayer(toPositionDrop, fromPositionDrop);
                dragDropAdapters.moveItem(toPositionDrop, fromPositionDrop);
            }

            @Override
            public void redo() {
                stickerView.sendToLayer(fromPositionDrop, toPositionDrop);
                dragDropAdapters.moveItem(fromPositionDrop, toPositionDrop);
            }

            @Override
            public void commit() {

            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {

            }
        });
        undoManager.endUpdate();
    }
    /**
     * Records and then applies a translation by x2 and y2. Undo posts the negated offset and redo
     * posts the original one; for example, a move of 30, −20 is undone by posting −30, 20.
     */
    public void handleMovementUndoRedo(@NonNull Sticker focusedSticker, int x2, int y2) {
        undoManager.beginUpdate("movement" + focusedSticker);
        undoManager.addOperation(new UndoManager.UndoOperation<Object>() {
            int x;
            int y;
            Sticker sticker;
            {
                x=x2;
                y=y2;
                sticker=focusedSticker;
            }
            @Override
            public void undo() {
                move(sticker,-x,-y);
            }

            @Override
            public void redo() {
                move(sticker, x,y);
            }

            @Override
            public void commit() {

            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {

            }
        });
        undoManager.endUpdate();
        move(focusedSticker, x2, y2);

    }
    /**
     * postTranslate applies the offset after the existing transform, so the sticker shifts in view
     * coordinates whatever its rotation or scale.
     */
    public void move(Sticker sticker,int dx,int dy){
        sticker.getMatrix().postTranslate(dx, dy);
        stickerView.invalidate();
    }
    /**
     * Records a sticker that is already added. The backup matrix is read when the entry is
     * created. Redo adds the sticker again, sets its matrix from that backup, and then makes the
     * current matrix the new backup.
     */
    public void addStickerUndoRedo(Sticker sticker) {
        undoManager.beginUpdate("AddSticker" + sticker);

        undoManager.addOperation(new UndoManager.UndoOperation<Object>() {
            Matrix backupMatrixs = sticker.getBackupMatrix();
            Sticker mySticker = sticker;

            @Override
            public void undo() {
                stickerView.remove(mySticker);
                stickerView.invalidate();
            }

            @Override
            public void redo() {
                stickerView.addSticker(mySticker);
                mySticker.setMatrix(backupMatrixs);
                mySticker.setBackupMatrix(mySticker.getMatrix());
                stickerView.invalidate();
            }

            @Override
            public void commit() {
                Log.d("UndoRedoTAG", "commit");
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                Log.d("UndoRedoTAG", "parcel");
            }
        });
        undoManager.endUpdate();
    }
    /**
     * Records a deletion from layer position without making it. Undo adds the sticker again,
     * restores the captured backup matrix and raises changePosition. It then calls sendToLayer
     * from the last index to position: with 4 stickers after the re-add and position 1, that is
     * sendToLayer(3, 1).
     */
    public void deleteUndoRedo(Sticker sticker, final int position,DragDropAdapter dragAdapter) {
        undoManager.beginUpdate("delete" + sticker);
        undoManager.addOperation(new UndoManager.UndoOperation<Object>() {
            Sticker mySticker = sticker;
            Matrix backupMatrixs = mySticker.getBackupMatrix();
            int position1 = position;

            @Override
            public void undo() {
                stickerView.addSticker(mySticker);
                mySticker.setMatrix(backupMatrixs);
                mySticker.setBackupMatrix(mySticker.getMatrix());
                stickerView.invalidate();
                changePosition = true;
                if (stickerView.getStickerCount()>=1){
                    stickerView.sendToLayer(stickerView.getStickerCount()-1,position1);
                }
            }

            @Override
            public void redo() {
                stickerView.remove(mySticker);
                stickerView.invalidate();
            }

            @Override
            public void commit() {

            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {

            }

        });
        undoManager.endUpdate();
    }
    /**
     * Records a transform change between two matrices supplied by the caller. Both are copied with
     * the Matrix copy constructor, so later edits to the caller's objects cannot alter the stored
     * states. Each direction sets both the matrix and the backup from its stored state.
     */
    public void dragUndoRedo(Sticker sticker, Matrix oldMatrix, Matrix newMatrix) {
        undoManager.beginUpdate("Drag" + sticker);

        undoManager.addOperation(new UndoManager.UndoOperation<Object>() {
            Sticker mySticker = sticker;
            Matrix oldBackupMatrix = new Matrix(oldMatrix);
            Matrix newBackupMatrix = new Matrix(newMatrix);

            @Override
            public void redo() {
                mySticker.setMatrix(newBackupMatrix);
                mySticker.setBackupMatrix(newBackupMatrix);
                stickerView.invalidate();
            }

            @Override
            public void undo() {
                mySticker.setMatrix(oldBackupMatrix);
                mySticker.setBackupMatrix(oldBackupMatrix);
                stickerView.invalidate();
            }

            @Override
            public void commit() {

            }


            @Override
            public void writeToParcel(Parcel parcel, int i) {

            }
        });
        undoManager.endUpdate();
    }
    /**
     * Undo and redo make the same call, so each relies on the flip being its own inverse. Any mode
     * other than 1 is treated as 2. The flip is applied without the view's callback, which keeps
     * the undo stack from being changed while a step is being replayed. Like a drag, a flip moves
     * the backup matrix on, so a later drag, zoom or delete entry starts from the flipped sticker.
     */
    public void flipUndoRedo(Sticker sticker, int flip) {
        sticker.setBackupMatrix(sticker.getMatrix());
        undoManager.beginUpdate("flip" + sticker+ flip);
        undoManager.addOperation(new UndoManager.UndoOperation<Object>() {
            Sticker mySticker = sticker;
            int mode = flip;
            @Override
            public void undo() {
               if (mode == 1){
                   stickerView.flipWithoutCallBack(mySticker, 1);
               }else {
                   stickerView.flipWithoutCallBack(mySticker, 2);
               }
               // Refreshing the backup after each replay keeps it equal to the flipped matrix.
               mySticker.setBackupMatrix(mySticker.getMatrix());
            }

            @Override
            public void redo() {
                if (mode == 1){
                    stickerView.flipWithoutCallBack(mySticker, 1);
                }else {
                    stickerView.flipWithoutCallBack(mySticker, 2);
                }
                mySticker.setBackupMatrix(mySticker.getMatrix());
            }
            @Override
            public void commit() {

            }


            @Override
            public void writeToParcel(Parcel parcel, int i) {

            }
        });
        undoManager.endUpdate();
    }
    /**
     * Records a switch from an image background to a plain colour without applying it. The child
     * colour is read before the entry is created so that undo can put it back. backgroundColor1 is
     * unboxed into an int when the operation is created, so it must not be null.
     */
    public void setUndoRedo(@Nullable final String oldBackgroundImage, final ColorFilter oldColorFilter, final Integer backgroundColor1, boolean isImage,Context context,PhotoView imageView) {
        final Integer oldColor = stickerView.getChildColor();
        undoManager.beginUpdate("backgroundImage" + "oldColor" );
        undoManager.addOperation(new UndoManager.UndoOperation<Object>() {
            final int newColor = backgroundColor1;
            final ColorFilter oldFilter = oldColorFilter;
            final Context oldContext=context;
            final PhotoView oldImageView=imageView;
            final String oldImageBack = oldBackgroundImage;
            boolean oldImage = isImage;
            @Override
            public void undo() {
                // Undo reloads the old image with its old filter and colour. When isImage was
                // false, it then also calls setImage, which stores the image string and sets the
                // StickerView background to white.
                applyBackgroundImage(UndoRedoManager.this, oldFilter, oldColor, oldImageBack,oldImageView,oldContext);
                if (!oldImage) {
                    setImage(oldImageBack,oldContext,oldImageView);
                }
            }

            @Override
            public void redo() {
                setBackgroundColor(newColor,imageView);
            }

            @Override
            public void commit() {

            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {

            }
        });
        undoManager.endUpdate();
    }
    /**
     * Static, and given the manager explicitly, so the anonymous operations call it with
     * UndoRedoManager.this. Glide loads the image into the view asynchronously, while the filter
     * and the child colour are set at once.
     */
    public static void applyBackgroundImage(UndoRedoManager manager, ColorFilter filter, Integer color, String imgString, PhotoView imageView, Context context) {
        Glide.with(context).load(imgString).into(imageView);
        imageView.setColorFilter(filter);
        manager.stickerView.setChildColor(color);
        manager.stickerView.invalidate();
    }
    /**
     * Stores the image string on the StickerView, loads the image into the PhotoView and sets the
     * StickerView background to white.
     */
    public void setImage(String uri,Context context,PhotoView imageView) {
        stickerView.setStringBackground(uri);
        Glide.with(context).load(uri).into(imageView);
        stickerView.setBackgroundColor(Color.WHITE);
    }
    /**
     * Records a change to the image newBG without applying it. isImage tells undo which old state
     * to rebuild: an image goes back through setBackgroundImage, and otherwise
     * applyBackgroundImage restores oldBG with the old filter and child colour.
     */
    public void setBackgroundImageUndoRedo(@Nullable final ColorFilter oldColorFilter, final String oldBG, String newBG, boolean isImage,Context context,PhotoView imageView) {
        final Integer oldColor = stickerView.getChildColor();
        undoManager.beginUpdate("backgroundImage" + "old" + "Image");
        undoManager.addOperation(new UndoManager.UndoOperation<Object>() {
            final String oldImage = oldBG;
            final String newImage = newBG;
            final boolean isImageBg = isImage;
            final Context oldContext = context;
            final PhotoView imgView = imageView;
            final ColorFilter oldFilter = oldColorFilter;
            final Integer color = oldColor;

            @Override
            public void undo() {
                if (isImageBg) {
                    setBackgroundImage(oldImage, oldContext, imgView);
                }else {
                    applyBackgroundImage(UndoRedoManager.this, oldFilter, color, oldImage, imgView, oldContext);
                }
            }

            @Override
            public void redo() {
                setBackgroundImage(newImage, oldContext,imgView);
            }

            @Override
            public void commit() {

            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {

            }
        });
        undoManager.endUpdate();
    }
    /**
     * Shared by the image undo and redo paths. It stores the image string, sets a white
     * StickerView background, starts the image load and redraws.
     */
    public void setBackgroundImage(String oldBackgroundImage,Context context,PhotoView imageView) {
        stickerView.setStringBackground(oldBackgroundImage);
        stickerView.setBackgroundColor(Color.WHITE);
        Glide.with(context).load(oldBackgroundImage).into(imageView);
        stickerView.invalidate();
    }
    /**
     * Puts the StickerView into colour mode and tints the PhotoView. The Integer is unboxed for
     * ImageView's int overload of setColorFilter, so it must not be null.
     */
    public void setBackgroundColor(final Integer backgroundColor,PhotoView imageView) {
        stickerView.setInColor(true);
        stickerView.setChildColor(backgroundColor);
        imageView.setColorFilter(backgroundColor);
        stickerView.invalidate();
    }
    /**
     * Lets callers lower the flag that the undo of a deletion raises.
     */
    public void setChangePosition(boolean changePosition) {
        this.changePosition = changePosition;
    }

    public boolean isChangePosition() {
        return changePosition;
    }

    /**
     * Hands the step count to the undo manager, which replays the stored operations' undo methods.
     */
    public void undo(int steps) {
        undoManager.undo(steps);
    }

    /**
     * Hands the step count to the undo manager, which replays the stored operations' redo methods.
     */
    public void redo(int steps) {
        undoManager.redo(steps);
    }

    /**
     * This query and the three below report the undo manager's own state; no field of this class
     * is involved.
     */
    public boolean isInUpdate() {
        return undoManager.isInUpdate();
    }

    public boolean isInUndo() {
        return undoManager.isInUndo();
    }

    public boolean  canUndo() {
        return undoManager.canUndo();
    }

    public boolean canRedo() {
        return undoManager.canRedo();
    }
}
