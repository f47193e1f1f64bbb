// Stand-in for an outside library's obfuscated file channel provider; not the library itself.
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface c_2 {
    FileChannel b() throws IOException;
}
