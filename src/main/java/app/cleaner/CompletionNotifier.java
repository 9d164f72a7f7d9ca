/*
 * Reports 100 percent progress to one listener; SearchSession.finish passes it to notifyListeners
 * when called with extra set, as TimeoutTask does.
 */
package app.cleaner;

public class CompletionNotifier implements SearchSession.Callback {
    public final SearchSession session;

    public CompletionNotifier(SearchSession session2) {
        this.session = session2;
    }

    @Override
    public void call(SearchSession.Listener listener) {
        listener.onProgress(100);
    }
}
