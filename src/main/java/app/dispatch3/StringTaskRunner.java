/*
 * Defers one of six three-argument B6_2 calls that take the owner and two strings. These are
 * separate overloads from the one-argument calls B6Runner makes, even where the method names
 * match.
 */
package app.dispatch3;

public final class StringTaskRunner implements Runnable {

    public final int caseIndex;

    public final String arg1;

    public final String arg2;

    public final com.inmobi.media.B6_2 owner;

    public StringTaskRunner(com.inmobi.media.B6_2 owner, String arg1, String arg2, int i) {
        this.caseIndex = i;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        // Indexes 0 to 4 map to c, f, d, a and e; any other value calls b. Both strings are passed
        // in stored order.
        switch (caseIndex) {
            case 0:
                com.inmobi.media.B6_2.c(owner, arg1, arg2);
                return;
            case 1:
                com.inmobi.media.B6_2.f(owner, arg1, arg2);
                return;
            case 2:
                com.inmobi.media.B6_2.d(owner, arg1, arg2);
                return;
            case 3:
                com.inmobi.media.B6_2.a(owner, arg1, arg2);
                return;
            case 4:
                com.inmobi.media.B6_2.e(owner, arg1, arg2);
                return;
            default:
                com.inmobi.media.B6_2.b(owner, arg1, arg2);
                return;
        }
    }
}
