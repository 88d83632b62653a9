// Stand-in for com.yandex.div.evaluable.Evaluable of Yandex DivKit (not served): only the type; no member is called.
package com.yandex.div.evaluable;

public abstract class Evaluable {
}
