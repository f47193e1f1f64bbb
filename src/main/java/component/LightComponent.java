/*
 * Immutable pair of a primary and a shared dependency, stored as given without null checks.
 */
package component;

import primary.PrimaryDependency;
import shared.SharedDependency;

public final class LightComponent {
    public final PrimaryDependency primary;
    public final SharedDependency shared;

    public LightComponent(PrimaryDependency primary, SharedDependency shared) {
        this.primary = primary;
        this.shared = shared;
    }
}
