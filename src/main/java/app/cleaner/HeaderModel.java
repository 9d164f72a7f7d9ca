/*
 * Immutable value holding one non-null header string. Equality and hash follow the string alone,
 * so two headers with the same text are interchangeable.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderModel {
    public final String content;

    public HeaderModel(String content) {
        // Rejecting null here is what lets hashCode call content.hashCode() without a check.
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
    }

    public final String getContent() {
        return this.content;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderModel)) {
            return false;
        }
        HeaderModel headerModel = (HeaderModel) other;
        // Uses string equality, so "a" and a separately built "a" match.
        if (!Intrinsics.areEqual(this.content, headerModel.content)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.content.hashCode();
    }

    @Override
    public String toString() {
        return "WxCleanFileDetailHeaderModel(content=" + this.content + ")";
    }
}
