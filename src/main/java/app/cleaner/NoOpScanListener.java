package app.cleaner;

public class NoOpScanListener implements CompletionHandler {

    @Override
    public void onComplete() {

    }
}
