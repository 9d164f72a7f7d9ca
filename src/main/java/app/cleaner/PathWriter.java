package app.cleaner;

import android.graphics.Matrix;

/**
 * Records each segment's plain length and its length under the given matrix into the shared
 * holder, start and end entries kept apart.
 */
public class PathWriter implements PathProvider.PathListener {
    public final PathHolder holder;

    public PathWriter(PathHolder holder) {
        this.holder = holder;
    }

    @Override
    public void setStartPath(PathSegment segment, Matrix matrix, int index) {
        // Start entries occupy list slots 0 to 3, so index is expected in that range.
        PathHolder.getLengths(holder).set(index, segment.getLength());
        PathHolder.getStartOffsets(holder)[index] = segment.getLength(matrix);
    }

    @Override
    public void setEndPath(PathSegment segment, Matrix matrix, int index) {
        // end entries follow the four start entries
        PathHolder.getLengths(holder).set(index + 4, segment.getLength());
        PathHolder.getEndOffsets(holder)[index] = segment.getLength(matrix);
    }
}
