/*
 * Hands each listener the session's own results list, not a copy. finish sends it through
 * notifyListeners with clearing on, so it is the last event before the listeners are dropped.
 */
package app.cleaner;

public class ResultDelivery implements SearchSession.Callback {
    public final SearchSession session;

    public ResultDelivery(SearchSession session2) {
        this.session = session2;
    }

    @Override
    public void call(SearchSession.Listener listener) {
        listener.onListLoaded(SearchSession.getResults(this.session));
    }
}
