/*
 * Pairs one RTP load task with mutable buffering state, where bufferedPositionUs starts at 0;
 * cancelLoad only sets a flag and stops nothing by itself.
 */
package rtsp;

/**
 * Runs one RTP load task and keeps how far it has buffered.
 */
public final class LoaderWrapper {
    public static final class LoadInfo {
        public final RtpLoadTask task;

        public LoadInfo(RtpLoadTask task) {
            this.task = task;
        }
    }

    public final LoadInfo loadInfo;
    public long bufferedPositionUs;
    public boolean canceled;

    public LoaderWrapper(RtpLoadTask task) {
        this.loadInfo = new LoadInfo(task);
    }

    public void cancelLoad() {
        canceled = true;
    }
}
