package app.cleaner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The view of one bottom tab: its icon above its title. It listens to the bar's selections and
 * switches to the selected icon and colour when its own item is selected, back when another is.
 */
public class BottomTabView extends LinearLayout implements TabContainer.OnTabSelectedListener<TabItem<?>> {

    public TabItem<?> tabInfo;
    public ImageView tabImageView;
    public TextView tabNameView;

    public BottomTabView(Context context) {
        this(context, null);
    }

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        tabImageView = new ImageView(context);
        // A 24 dp square icon, converted to pixels for this screen's density.
        int iconSize = Dp.toPx(24, getResources());
        addView(tabImageView, new LayoutParams(iconSize, iconSize));
        tabNameView = new TextView(context);
        tabNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tabNameView.setGravity(Gravity.CENTER);
        addView(tabNameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * This always shows the item unselected; a tab that should start selected must then go through
     * onTabSelected.
     */
    public void setHiTabInfo(TabItem<?> tabInfo) {
        this.tabInfo = tabInfo;
        show(false);
    }

    public TabItem<?> getHiTabInfo() {
        return tabInfo;
    }

    /**
     * tabInfo must be set first; a call before setHiTabInfo throws NullPointerException.
     */
    public final void show(boolean selected) {
        tabNameView.setText(tabInfo.name);
        tabImageView.setImageBitmap(selected ? tabInfo.selectedBitmap : tabInfo.defaultBitmap);
        tabNameView.setTextColor(toColor(selected ? tabInfo.tintColor : tabInfo.defaultColor));
        setSelected(selected);
    }

    @Override
    public void onTabSelected(int index, TabItem<?> prevInfo, TabItem<?> nextInfo) {
        // Only the tab that was selected and the tab being selected change.
        if (prevInfo == nextInfo || (prevInfo != tabInfo && nextInfo != tabInfo)) {
            return;
        }
        show(nextInfo == tabInfo);
    }

    /**
     * A colour comes either as a string Color.parseColor reads, such as "#FF0000", or as a Number;
     * anything else throws ClassCastException, and null throws NullPointerException.
     */
    private static int toColor(Object color) {
        if (color instanceof String) {
            return Color.parseColor((String) color);
        }
        return ((Number) color).intValue();
    }
}
