// Stand-in for com.yandex.div.json.expressions.Expression of Yandex DivKit (not served): a plain value holder.
package com.yandex.div.json.expressions;

public abstract class Expression<T> {
    public static final Companion Companion = new Companion();

    /** DivKit's companion object of factory functions; the stand-in holds none. */
    public static final class Companion {
        private Companion() {
        }
    }
}
