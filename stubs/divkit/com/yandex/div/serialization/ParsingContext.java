// Stand-in for com.yandex.div.serialization.ParsingContext of Yandex DivKit (not served): the templates and the property-override flag.
package com.yandex.div.serialization;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.json.templates.TemplateProvider;

public interface ParsingContext {
    TemplateProvider<EntityTemplate<?>> getTemplates();

    boolean getAllowPropertyOverride();
}
