package app.db

import android.content.Context
import app.dispatch.DatabaseCallback
import app.framework.FrameworkOpenHelper
import app.sqlite.OpenHelper
import app.sqlite.OpenHelperConfiguration
import app.sqlite.OpenHelperFactory

/**
 * Used to provide [FrameworkOpenHelper] instances.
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
		return FrameworkOpenHelper(context, name, callback, true, true)
	}
}
