@file:JvmName("WorkSpecDaoFields")

package jobs

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.work.impl.model.WorkSpecDao

/**
 * The database and the prepared "reset scheduled state" statement of WorkManager's WorkSpecDao,
 * which the app's inlined copy of WorkManager's rescheduling (ActionDispatcher kind 13) uses directly.
 * Room's generated DAO keeps them in private fields (`__db`, `__preparedStmtOfResetScheduledState`),
 * so they are read by reflection.
 */
val WorkSpecDao.db: RoomDatabase
    get() = daoField(this, "__db") as RoomDatabase

val WorkSpecDao.resetStatement: SharedSQLiteStatement
    get() = daoField(this, "__preparedStmtOfResetScheduledState") as SharedSQLiteStatement

private fun daoField(dao: WorkSpecDao, name: String): Any? {
    val field = dao.javaClass.getDeclaredField(name)
    field.isAccessible = true
    return field.get(dao)
}
