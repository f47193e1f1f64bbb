package collect;

import java.util.Collection;

/**
 * A collection of elements that a caller hands in.
 */
public interface ElementCollection<E> extends Collection<E> {
}
