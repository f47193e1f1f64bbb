// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package C6;

import java.util.HashMap;
import java.util.Map;

public final class j0_2 {
    /** Keeps instances by their identifier. */
    public static final class InstanceManager {
        public final Map<Long, Object> instances = new HashMap<>();

        public void a(long identifier, Object instance) {
            instances.put(identifier, instance);
        }
    }

    public final InstanceManager b = new InstanceManager();
}
