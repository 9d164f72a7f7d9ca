package app.cleaner;

import android.app.Notification;
import android.content.Context;

/**
 * Notification building below API 26 (no channels): wraps the platform builder and applies the
 * flags set here to the built notification.
 */
public class LegacyNotification {

    public static class Builder {
        public final Notification.Builder builder;
        public int flags;

        /**
         * The context-only constructor is deprecated from API 26, where channels are required.
         */
        @SuppressWarnings("deprecation")
        public Builder(Context context) {
            builder = new Notification.Builder(context);
        }

        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setDefaults(int defaults) {
            builder.setDefaults(defaults);
            return this;
        }

        /**
         * The flags are only stored because the platform builder has no public flags setter. They
         * are applied at build.
         */
        public Builder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        public Notification build() {
            Notification notification = builder.build();
            // OR keeps the flags the platform build already set and adds these. Zero adds nothing.
            notification.flags |= flags;
            return notification;
        }
    }
}
