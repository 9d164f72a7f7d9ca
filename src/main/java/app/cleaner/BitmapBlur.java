/*
 * Shrinks a bitmap by a scale factor and blurs the smaller copy with the RenderScript blur
 * intrinsic, returning that copy. For example, a scale of 0.25 on a 400×200 bitmap gives a 100×50
 * image to blur.
 */
package app.cleaner;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BitmapBlur {

    public static Bitmap blurBitmap(Context context, float scale, Bitmap bitmap, int radius) {
        int width = Math.round(bitmap.getWidth() * scale);
        int height = Math.round(bitmap.getHeight() * scale);
        // Width and height are rounded to the nearest pixel, and filter=false scales without
        // bilinear filtering.
        Bitmap finalBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);

        RenderScript rs = RenderScript.create(context);
        Allocation input = Allocation.createFromBitmap(rs, finalBitmap);
        // The output takes the input's type, so copyTo can write the blurred pixels straight back
        // into finalBitmap.
        Allocation output = Allocation.createTyped(rs, input.getType());

        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        blur.setInput(input);
        blur.setRadius(radius); // radius must be 0 < r <= 25
        blur.forEach(output);

        output.copyTo(finalBitmap);

        // The context is destroyed only after copyTo, because both allocations belong to it.
        rs.destroy();

        return finalBitmap;

    }

}
