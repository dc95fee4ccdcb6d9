/*
 * Stand-in for com.xiaopo.flying.sticker.TextSticker (the editor's canvas library, not served
 * here), written from the calls in com.dorberia.dressup.util.UndoRedoManager: a text layer laid
 * out with its alignment, typeface, colour, shadow, spacing and underline.
 */
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSticker extends Sticker {
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private float lineSpacingAdd = 0f;
    private float lineSpacingMult = 1f;
    private StaticLayout layout;

    /** A text sticker has no drawable. */
    @Override
    public Drawable getDrawable() {
        return null;
    }

    @Override
    float getWidth() {
        return layout == null ? 0 : layout.getWidth();
    }

    @Override
    float getHeight() {
        return layout == null ? 0 : layout.getHeight();
    }

    @Override
    void drawContent(Canvas canvas) {
        if (layout != null) {
            layout.draw(canvas);
        }
    }

    /** Lays the text out again with the current settings; the sticker takes the text's size. */
    public void resizeText() {
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(width, 1))
                .setAlignment(alignment)
                .setLineSpacing(lineSpacingAdd, lineSpacingMult)
                .build();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Layout.Alignment getAlignment() {
        return alignment;
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    public Typeface getTypeface() {
        return paint.getTypeface();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        resizeText();
    }

    public int getTextColor() {
        return paint.getColor();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    public void underLine(boolean underline) {
        paint.setUnderlineText(underline);
    }

    public void setShadow(float radius, float dx, float dy, int color) {
        paint.setShadowLayer(radius, dx, dy, color);
    }

    /** Spacing in hundredths of an em. */
    public void setLetterSpacing(int spacing) {
        paint.setLetterSpacing(spacing / 100f);
    }

    /** Extra pixels between lines, and the line height multiplier. */
    public void setLineSpacing(float add, float multiplier) {
        lineSpacingAdd = add;
        lineSpacingMult = multiplier;
    }
}
