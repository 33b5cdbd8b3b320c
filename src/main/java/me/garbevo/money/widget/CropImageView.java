package me.garbevo.money.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows the chosen image; the crop is the square in its middle.
 */
public class CropImageView extends ImageView {
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The middle square of the image as it is shown. */
    public Bitmap getCroppedImage() {
        int width = Math.max(1, getWidth());
        int height = Math.max(1, getHeight());
        Bitmap shown = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        draw(new Canvas(shown));
        int side = Math.min(width, height);
        return Bitmap.createBitmap(shown, (width - side) / 2, (height - side) / 2, side, side);
    }
}
