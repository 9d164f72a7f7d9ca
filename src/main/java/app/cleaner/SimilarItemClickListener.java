/*
 * Row click handler for the similar-details list that keeps a reference to its adapter but runs
 * nothing on click.
 */
package app.cleaner;

import android.view.View;

import com.daldedex.spacefile.similar.SimilarDetailsRecyclerAdapter;

public class SimilarItemClickListener implements View.OnClickListener {
    public final SimilarDetailsRecyclerAdapter adapter;

    public SimilarItemClickListener(SimilarDetailsRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // no-op: similar details have no per-item click action
    }
}
