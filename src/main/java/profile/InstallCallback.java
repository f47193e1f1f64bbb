/*
 * Receives a result code with Serializable data, and a separate diagnostic signal.
 */
package profile;

import java.io.Serializable;

public interface InstallCallback {
    void onResult(int code, Serializable data);

    void onDiagnostic();
}
