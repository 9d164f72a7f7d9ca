package app.cleaner;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

/**
 * One bottom tab: its title, its icon when idle and when selected, its title colours when idle
 * and when selected, and the page fragment it shows.
 *
 * @param <C> the colour type (an int colour)
 */
public class TabItem<C> {
    public String name;
    public Bitmap defaultBitmap;
    public Bitmap selectedBitmap;
    /**
     * The idle title colour; tintColor is the selected one.
     */
    public C defaultColor;
    public C tintColor;
    /**
     * Not set by the constructor: it stays null until a caller assigns the page fragment.
     */
    public Class<? extends Fragment> fragmentClass;

    public TabItem(String name, Bitmap defaultBitmap, Bitmap selectedBitmap, C defaultColor, C tintColor) {
        this.name = name;
        this.defaultBitmap = defaultBitmap;
        this.selectedBitmap = selectedBitmap;
        this.defaultColor = defaultColor;
        this.tintColor = tintColor;
    }
}
