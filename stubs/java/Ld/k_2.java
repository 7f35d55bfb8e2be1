// Stand-in for the session-replay SDK's recorder holder that the code names Ld.k_2 (the SDK is
// not served). b is the running recorder; none is started here, so it stays null unless a caller
// sets one, and f(samplingRate) asks that recorder to record at the given sampling rate (percent).
package Ld;

public final class k_2 {
    public static Recorder b;

    public interface Recorder {
        void f(double samplingRate);
    }

    private k_2() {
    }
}
