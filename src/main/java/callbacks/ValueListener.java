/*
 * Callback interface with one method that receives a single untyped value.
 */
package callbacks;

public interface ValueListener {
    void accept(Object value);
}
