/*
 * Records the length of each segment into a MaterialShapeDrawable while its shape path is built.
 * Corner callbacks write the lengths list at index and the start offsets array. Edge callbacks
 * write the list at index plus 4 and the end offsets array.
 */
package app.cleaner;

import android.graphics.Matrix;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearancePathProvider;
import com.google.android.material.shape.ShapePath;

public class PathWriter implements ShapeAppearancePathProvider.PathListener {
    public final MaterialShapeDrawable holder;

    public PathWriter(MaterialShapeDrawable holder) {
        this.holder = holder;
    }

    @Override
    public void onCornerPathCreated(ShapePath segment, Matrix matrix, int index) {
        // The list gets the untransformed length, while the offsets array gets the length measured
        // through the matrix.
        MaterialShapeDrawable.getLengths(holder).set(index, segment.getLength());
        MaterialShapeDrawable.getStartOffsets(holder)[index] = segment.getLength(matrix);
    }

    @Override
    public void onEdgePathCreated(ShapePath segment, Matrix matrix, int index) {
        // end entries follow the four start entries
        MaterialShapeDrawable.getLengths(holder).set(index + 4, segment.getLength());
        // For example, edge index 2 writes list slot 6 and endOffsets[2]. As with corners, the
        // array holds the length taken through the matrix.
        MaterialShapeDrawable.getEndOffsets(holder)[index] = segment.getLength(matrix);
    }
}
