// Stand-in for the DivKit class the app build moved to expression.ExpressionHolder (Yandex DivKit, not served): holds
// one expression.
package expression;

import com.yandex.div.json.expressions.Expression;

public class ExpressionHolder {
    public final Expression<?> expression;

    public ExpressionHolder(Expression<?> expression) {
        this.expression = expression;
    }
}
