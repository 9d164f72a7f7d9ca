/*
 * A centered, vertical placeholder that inflates the empty_view layout into itself. It keeps the
 * icon and title views found there so callers can fill them through setIcon and setTitle.
 */
package com.daldedex.cleaner.pub.ui.widget;

import app.cleaner.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class EmptyView extends LinearLayout {

    public AppCompatImageView iconView;
    public AppCompatTextView titleView;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // With attachToRoot set to true, inflate returns this view, so the lookups below search
        // the freshly added children; both fields must resolve here or the setters fail later.
        View root = LayoutInflater.from(context).inflate(R.layout.empty_view, this, true);
        iconView = root.findViewById(R.id.iv_empty_icon);
        titleView = root.findViewById(R.id.tv_empty_title);
    }

    public final void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public final void setTitle(String title) {
        titleView.setText(title);
    }
}
