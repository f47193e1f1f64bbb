// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package e4;

import com.google.common.collect.ImmutableList;

/** Builds an immutable list. */
public final class O_2 {
    private final ImmutableList.Builder<Object> builder = ImmutableList.builder();

    public O_2 c(Object element) {
        builder.add(element);
        return this;
    }

    public A0_2 h() {
        return new A0_2(builder.build());
    }
}
