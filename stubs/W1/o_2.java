// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package W1;

import android.util.Log;

import java.util.Arrays;
import java.util.List;

public final class o_2 {
    private o_2() {
    }

    /** An error reply: the error's class name, its message and its stack trace. */
    public static List<Object> J0(Throwable error) {
        return Arrays.asList(error.getClass().getSimpleName(), error.toString(), Log.getStackTraceString(error));
    }
}
