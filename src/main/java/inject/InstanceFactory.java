/*
 * Supplies an untyped object each time create is called.
 */
package inject;

public interface InstanceFactory {
    Object create();
}
