// Stand-in for com.yandex.div.json.expressions.Expression of Yandex DivKit (not served): a plain value holder.
package com.yandex.div.json.expressions;

public abstract class Expression<T> {
    public static final Companion Companion = new Companion();

    /** DivKit's companion object of factory functions; the stand-in holds only constant. */
    public static final class Companion {
        private Companion() {
        }

        /** An expression that always stands for value. */
        public <T> Expression<T> constant(T value) {
            return new ConstantExpression<>(value);
        }
    }

    /** Expression.constant's result: holds its value. */
    public static final class ConstantExpression<T> extends Expression<T> {
        public final T value;

        public ConstantExpression(T value) {
            this.value = value;
        }
    }
}
