package app.db

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback as DatabaseCallback
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.sqlite.db.SupportSQLiteOpenHelper as OpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as OpenHelperConfiguration
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory as OpenHelperFactory

/**
 * Used to provide FrameworkSQLiteOpenHelper instances.
 */
class FrameworkSqliteOpenHelperFactory(@JvmField val context: Context) : OpenHelperFactory {

	override fun create(configuration: OpenHelperConfiguration): OpenHelper {
		val callback: DatabaseCallback =
			requireNotNull(configuration.callback) { "Must set a callback to create the configuration." }
		val name = configuration.name
		if (name == null || name.length == 0) {
			throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
		}
		// Configuration for the no-backup directory; the instance itself is not kept.
		OpenHelperConfiguration(context, name, callback, true, true)
		// FrameworkSQLiteOpenHelper is internal to sqlite-framework: made through its public factory.
		return FrameworkSQLiteOpenHelperFactory().create(OpenHelperConfiguration(context, name, callback, true, true))
	}
}
