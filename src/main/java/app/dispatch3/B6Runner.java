/*
 * Turns three static B6_2 calls into Runnables so they can be posted to any executor or handler.
 * The index given at construction fixes which call run() makes on the stored owner.
 */
package app.dispatch3;

public final class B6Runner implements Runnable {

    public final int caseIndex;

    public final com.inmobi.media.B6_2 owner;

    public B6Runner(com.inmobi.media.B6_2 owner, int i) {
        this.caseIndex = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Index 0 calls c and 1 calls a; every other value, negatives included, falls through to
        // b.
        switch (caseIndex) {
            case 0:
                com.inmobi.media.B6_2.c(owner);
                return;
            case 1:
                com.inmobi.media.B6_2.a(owner);
                return;
            default:
                com.inmobi.media.B6_2.b(owner);
                return;
        }
    }
}
