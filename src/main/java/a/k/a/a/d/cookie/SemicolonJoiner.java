/*
 * Appends each String it receives, followed by ";", to a shared builder; "a=1" then "b=2" produce
 * "a=1;b=2;".
 */
package a.k.a.a.d.cookie;

import java.util.function.Consumer;

public final class SemicolonJoiner implements Consumer {
    public final StringBuilder builder;

    public SemicolonJoiner(StringBuilder sb) {
        this.builder = sb;
    }

    @Override
    public final void accept(Object x) {
        this.builder.append((String) x).append(";");
    }
}
