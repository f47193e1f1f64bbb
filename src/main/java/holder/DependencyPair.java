/*
 * Immutable pair of a primary and a shared dependency, the same fields as LightComponent, stored
 * without checks.
 */
package holder;

import primary.PrimaryDependency;
import shared.SharedDependency;

public final class DependencyPair {
    public final PrimaryDependency primary;
    public final SharedDependency shared;

    public DependencyPair(PrimaryDependency primary, SharedDependency shared) {
        this.primary = primary;
        this.shared = shared;
    }
}
