// Stand-in for com.yandex.div.storage.database.DatabaseOpenHelperProvider of Yandex DivKit (not
// served): only the type; no member is called.
package com.yandex.div.storage.database;

public interface DatabaseOpenHelperProvider {
}
