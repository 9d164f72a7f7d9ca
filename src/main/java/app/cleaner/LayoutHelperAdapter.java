/*
 * Exposes a RecyclerView layout manager's horizontal bounds to ViewBoundsFinder. Children are
 * measured with their decorations and margins, and the parent is measured inside its padding.
 */
package app.cleaner;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutHelperAdapter implements ViewBoundsFinder.BoundsCallback {
    public final RecyclerView.LayoutManager layoutManager;

    public LayoutHelperAdapter(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public View getChildAt(int index) {
        return this.layoutManager.getChildAt(index);
    }

    @Override
    public int getParentEnd() {
        RecyclerView.LayoutManager manager = this.layoutManager;
        // Example: a width of 1080 and a right padding of 16 give an end of 1064.
        return manager.getWidth() - manager.getPaddingRight();
    }

    @Override
    public int getParentStart() {
        return this.layoutManager.getPaddingLeft();
    }

    @Override
    public int getChildEnd(View child) {
        // Children must carry RecyclerView.LayoutParams, or the cast throws.
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        RecyclerView.LayoutManager manager = this.layoutManager;
        return manager.getDecoratedRight(child) + params.rightMargin;
    }

    @Override
    public int getChildStart(View child) {
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        RecyclerView.LayoutManager manager = this.layoutManager;
        // Example: a decorated left of 100 with a left margin of 8 gives a start of 92. Left and
        // right are used whatever the layout direction.
        return manager.getDecoratedLeft(child) - params.leftMargin;
    }
}
