package app.ads.ui;

/**
 * Тип: interface
 * Пакет: app.ads.ui
 */
public interface ActionCallback {

    void invoke();
}
