/*
 * Runs 60 seconds after SearchSession.start. If the session is still in state 1, it finishes the
 * run with no list and extra set, so listeners get 100 percent progress and then the results list,
 * to which the null list adds nothing.
 */
package app.cleaner;

public class TimeoutTask implements Runnable {
    public final SearchSession session;

    public TimeoutTask(SearchSession session2) {
        this.session = session2;
    }

    @Override
    public void run() {
        int state = SearchSession.getState(this.session);
        if (state == 1) {
            SearchSession.finish(this.session, null, true);
        }
    }
}
