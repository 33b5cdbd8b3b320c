/*
 * View that paints a list of tags itself, each as a filled rounded rectangle with its text
 * centered inside, starting a new row when the next box would pass the canvas width. It creates no
 * child views. setTags stores the list and invalidates, and onDraw recomputes every position on
 * each pass using the one paint set up in initPaint.
 */
package com.welrenor.app.gui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.welrenor.app.R;
import com.welrenor.app.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class KGTagGroupOld extends View {
    Paint paint;
    Paint.FontMetricsInt fontMetrics;


    static final String TAG = KGTagGroupOld.class.getSimpleName();

    List<OldTagItem> tags = new ArrayList<>();

    public KGTagGroupOld(Context context) {
        super(context);
        initPaint();
    }

    public KGTagGroupOld(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public KGTagGroupOld(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public List<OldTagItem> getTags() {
        return tags;
    }

    public void setTags(List<OldTagItem> tags) {
        Log.d(TAG, "setTags");

        this.tags = tags;
        invalidate();
    }

    void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getResources().getDimension(R.dimen.rad_primary));
        // Read right after the text size is set so the metrics match that size.
        fontMetrics = paint.getFontMetricsInt();

    }

    @Override
    protected void onDraw(Canvas canvas) {

        Log.d(TAG, "onDraw");

        super.onDraw(canvas);
        int padding = DisplayUtils.dpToPx(getContext(), 3);
        int cornor = DisplayUtils.dpToPx(getContext(), 2);
        RectF oval;
        int left = 0, top = 0;
        int row = 0;

        Rect bound = new Rect();
        for (int i = 0; i < tags.size(); i++) {

            OldTagItem tag = tags.get(i);

            // A tag whose text is null throws here.
            paint.getTextBounds(tag.text, 0, tag.text.length(), bound);

            // Padding comes before each box, so boxes sit padding apart and each row starts
            // padding from the left edge.
            left += padding; // axis x
            int w = bound.width() + padding * 2;
            int h = bound.height() + padding * 2;
            // Move to the next row before drawing when the box would cross the right edge.
            if (left + w > canvas.getWidth() && left > padding) {
                // The left > padding test never wraps the first box of a row, so a box wider than
                // the canvas is drawn on its own row and runs past the edge.
                row++;
                left = padding;
            }
            // Row spacing uses the current tag's box height. With padding 3 and a text height of
            // 20, row 1 starts at 26 + 3 + 3 = 32.
            top = row * (h + padding) + padding; // axis y
            oval = new RectF(left, top, left + w, top + h);

            // background

            paint.setColor(tag.backgroundColor);
            canvas.drawRoundRect(oval, cornor, cornor, paint);


            // ascent is negative, so this centers the baseline. With h 26, ascent -15 and descent
            // 4, integer division turns 37 into 18, putting the baseline 18 below top.
            float y = top + (h - fontMetrics.ascent - fontMetrics.descent) / 2;

            // Center horizontally
            float x = left + oval.width() / 2;

            // text color
            paint.setColor(tag.textColor);

            // text
            canvas.drawText(tag.text, x, y, paint);

            // Calculate starting point of next element
            left += oval.width();

        }


    }


}
