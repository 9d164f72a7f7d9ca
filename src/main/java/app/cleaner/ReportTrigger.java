/*
 * If the activation report is already done, runs the one-time report step. Otherwise it starts
 * activation, but only when the black code is nonnegative, the user has agreed and the agreement
 * time is inside the rate limiter's window.
 */
package app.cleaner;

public class ReportTrigger implements ActivateGate {

    public ActivateManager adState;

    public ReportTrigger(ActivateManager state) {
        this.adState = state;
    }

    public void checkAndReport() {
        if (adState.isReportDone()) {
            runOnceReport();
        } else if (adState.fetchBlackCode() >= 0 && SdkContext.isUserAgreed()) {
            long agreeTime = ActivateTimeStore.getAgreeTime();
            if (RateLimiter.isWithinWindow(agreeTime)) {
                adState.startActivation();
            }
        }
    }

    public void runOnceReport() {
        SdkContext.isUserAgreed();
    }

}
