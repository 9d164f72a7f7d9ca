/*
 * Immutable pair of a title and a summary string, with value equality over both fields. The
 * constructor passes each argument to Kotlin's Intrinsics null checks, which throw before any
 * field is set, so hashCode can call hashCode on both fields without testing for null.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;

/**
 * 清理结果页头部模型
 */
public final class CleanResultHeader {
    public final String title;
    public final String summary;

    public CleanResultHeader(String title, String summary) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(summary, "summary");
        this.title = title;
        this.summary = summary;
    }

    public final String getSummary() {
        return summary;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CleanResultHeader)) return false;
        CleanResultHeader that = (CleanResultHeader) other;
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (!Intrinsics.areEqual(summary, that.summary)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = title.hashCode();
        // Uses the usual 31-multiplier mix of both fields, so two headers that are equal under
        // equals also get the same hash.
        result = 31 * result + summary.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "CommonCleanResultHeaderModel(title=" + title + ", summary=" + summary + ")";
    }
}
