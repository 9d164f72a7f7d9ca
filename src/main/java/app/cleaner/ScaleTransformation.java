/*
 * A corner-size operator for a shape model. It wraps each non-relative corner size in an
 * AdjustedCornerSize built with the stored scale value.
 */
package app.cleaner;

import com.google.android.material.shape.AdjustedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

public class ScaleTransformation implements ShapeAppearanceModel.CornerSizeUnaryOperator {

    public final MaterialShapeDrawable holder;
    public final float scale;

    public ScaleTransformation(MaterialShapeDrawable pathHolder, float scale) {
        this.holder = pathHolder;
        this.scale = scale;
    }

    @Override
    public CornerSize apply(CornerSize resource) {
        // RelativeCornerSize instances are returned unchanged. Any other size is wrapped together
        // with scale, for example 0.5 and the original size.
        return !(resource instanceof RelativeCornerSize) ? new AdjustedCornerSize(scale, resource) : resource;
    }

}
