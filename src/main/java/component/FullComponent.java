/*
 * Immutable holder of four module dependencies, two component parts and a shared dependency.
 */
package component;

import modules.ModuleDependency;
import shared.SharedDependency;

public final class FullComponent {
    public final ModuleDependency[] modules;
    public final ComponentPart first;
    public final ComponentPart second;
    public final SharedDependency shared;

    public FullComponent(ModuleDependency a, ModuleDependency b, ModuleDependency c, ModuleDependency d, ComponentPart first, ComponentPart second, SharedDependency shared) {
        // The four modules are kept in argument order a, b, c, d, and any nulls are stored as
        // given.
        this.modules = new ModuleDependency[] {a, b, c, d};
        this.first = first;
        this.second = second;
        this.shared = shared;
    }
}
