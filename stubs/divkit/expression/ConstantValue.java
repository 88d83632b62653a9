// Stand-in for the DivKit class the app build moved to expression.ConstantValue (Yandex DivKit, not served): a value
// given to Expression.constant; only the type is used.
package expression;

public class ConstantValue {
}
