/*
 * Caches the user activation and agreement timestamps in static fields backed by PrefStore. The
 * getters load lazily, and the record methods set the field to the current time and persist it.
 */
package app.cleaner;

public class ActivateTimeStore
{
    public static long activateTime;

    public static long agreeTime;

    public static long getActivateTime()
    {
        // Zero means not loaded yet, so a stored 0 or a missing key makes every call read
        // PrefStore again.
        if (activateTime == 0l)
        {
            activateTime = PrefStore
                    .getLong("user_activate_time", 0l);
        }
        return activateTime;
    }

    public static long getAgreeTime()
    {
        if (agreeTime == 0l)
        {
            agreeTime = PrefStore
                    .getLong("user_agree_time", 0l);
        }
        return agreeTime;
    }

    public static void recordAgreeTime()
    {
        agreeTime = System.currentTimeMillis();
        PrefStore
                .putLong("user_agree_time", agreeTime );
    }

    public static void recordActivateTime() {
        activateTime = System.currentTimeMillis();
        PrefStore
                .putLong("user_activate_time", activateTime );
    }
}
