/*
 * Runnable bound to one period and a kind.
 */
package rtsp;

/**
 * Work run on an RTSP period's handler; kind 1 finishes its preparation.
 */
public final class PeriodTask implements Runnable {
    public final RtspPeriod period;
    public final int kind;

    public PeriodTask(RtspPeriod period, int kind) {
        this.period = period;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 1 does nothing when run; kind 1 marks the period prepared.
        if (kind == 1) {
            period.prepared = true;
        }
    }
}
