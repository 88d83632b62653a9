package app.ads.ui;

/**
 * Тип: interface
 * Пакет: app.ads.ui
 */
public interface StringCallback {

    void invoke(String string);
}
