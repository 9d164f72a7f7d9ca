/*
 * Finds child views whose start and end positions stand in chosen relations to the parent's start
 * and end edges. A BoundsCallback supplies the positions. One reused Bounds object holds the four
 * positions and a flag mask, and its matches method tests each edge pair whose group is non-empty.
 * A scan returns the first child that meets preferredFlags at once, or else the last child that
 * meets optionalFlags.
 */
package app.cleaner;

import android.view.View;

public class ViewBoundsFinder {

    /**
     * Supplies the parent's start and end edges, and the start and end edges of each child fetched
     * by index.
     */
    public interface BoundsCallback {
        int getChildStart(View view);
        int getParentStart();
        View getChildAt(int index);
        int getChildEnd(View view);
        int getParentEnd();
    }

    public final BoundsCallback callback;
    /**
     * Scratch state shared by every call and overwritten by each one, so concurrent calls on one
     * finder would interfere.
     */
    public Bounds bounds;

    public ViewBoundsFinder(BoundsCallback callback) {
        this.callback = callback;
        this.bounds = new Bounds();
    }

    public View findViewWithinBounds(int fromIndex, int toIndex, int preferredFlags, int optionalFlags) {
        View result = null;
        int parentStart = callback.getParentStart();
        int parentEnd = callback.getParentEnd();
        // Scans from fromIndex toward toIndex, with toIndex excluded, in either direction. Equal
        // indices scan nothing and return null.
        int step = (toIndex > fromIndex ? 1 : -1);
        for(int index = fromIndex; index != toIndex; index += step) {
            View child = callback.getChildAt(index);
            int childStart = callback.getChildStart(child);
            int childEnd = callback.getChildEnd(child);
            bounds.set(parentStart, parentEnd, childStart, childEnd);
            // A preferred match returns at once, so the first one in scan direction wins and later
            // children are not examined.
            if(preferredFlags != 0) {
                bounds.reset();
                bounds.addFlags(preferredFlags);
                if(bounds.matches()) {
                    return child;
                }
            }
            // Each optional match overwrites result, so the last one seen is kept. A flag value of
            // 0 disables that check.
            if(optionalFlags != 0) {
                bounds.reset();
                bounds.addFlags(optionalFlags);
                if(bounds.matches()) {
                    result = child;
                }
            }
        }
        return result;
    }

    /**
     * Checks a single view against flags. Flags of 0 always yield false instead of matching
     * everything.
     */
    public boolean isViewWithinBounds(View view, int flags) {
        bounds.set(callback.getParentStart(), callback.getParentEnd(),
                callback.getChildStart(view), callback.getChildEnd(view));
        if(flags != 0) {
            bounds.reset();
            bounds.addFlags(flags);
            return bounds.matches();
        }
        return false;
    }

    static class Bounds {
        public int parentEnd;
        public int parentStart;
        public int childEnd;
        public int childStart;
        /**
         * A bit mask of accepted relations. reset clears it, and addFlags ORs more bits in.
         */
        public int flags;

        public Bounds() {
            this.flags = 0;
        }

        public void set(int parentStart, int parentEnd, int childStart, int childEnd) {
            this.parentStart = parentStart;
            this.parentEnd = parentEnd;
            this.childStart = childStart;
            this.childEnd = childEnd;
        }

        public void reset() {
            this.flags = 0;
        }

        public void addFlags(int flags) {
            this.flags |= flags;
        }

        // each 4-bit group of flags lists the accepted comparison results for one edge pair
        public boolean matches() {
            // Example: flags 0x0003 require childStart to be at least parentStart. compare gives 1
            // or 2, both within the mask. If childStart is smaller, compare gives 4 and the check
            // fails.
            if((this.flags & 7) != 0
                    && (this.flags & (compare(this.childStart, this.parentStart) << 0)) == 0) {
                return false;
            }

            // The second group, bits 4 to 6, compares childStart with parentEnd. An empty group
            // skips the test.
            if((this.flags & (7 << 4)) != 0
                    && (this.flags & (compare(this.childStart, this.parentEnd) << 4)) == 0) {
                return false;
            }

            // The third group, bits 8 to 10, compares childEnd with parentStart.
            if((this.flags & (7 << 8)) != 0
                    && (this.flags & (compare(this.childEnd, this.parentStart) << 8)) == 0) {
                return false;
            }

            // The fourth group, bits 12 to 14, compares childEnd with parentEnd. An empty group
            // passes, so a mask of 0 matches any child.
            return (this.flags & (7 << 12)) == 0
                || (this.flags & (compare(this.childEnd, this.parentEnd) << 12)) != 0;

        }

        /**
         * Encodes the relation as a single bit: 1 when from is greater, 2 when equal, 4 when less.
         * After a shift, it can be ANDed with one flag group.
         */
        public int compare(int from, int to) {
            if(from > to) {
                return 1;
            }
            if(from == to) {
                return 2;
            }
            return 4;
        }

    }

}
