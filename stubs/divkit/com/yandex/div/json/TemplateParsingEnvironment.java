// Stand-in for com.yandex.div.json.TemplateParsingEnvironment of Yandex DivKit (not served): only
// its TemplateFactory type; no member is called.
package com.yandex.div.json;

public interface TemplateParsingEnvironment {
    interface TemplateFactory<T> {
    }
}
