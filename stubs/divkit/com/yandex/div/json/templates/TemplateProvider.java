// Stand-in for com.yandex.div.json.templates.TemplateProvider of Yandex DivKit (not served): looks templates up by id.
package com.yandex.div.json.templates;

public interface TemplateProvider<T> {
    /** The template registered under templateId, or null. */
    T get(String templateId);
}
