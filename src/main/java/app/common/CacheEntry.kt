package app.common

import androidx.work.impl.model.WorkSpec

/**
 * One running work in the app's copy of WorkManager's processor (WorkManager's WorkerWrapper):
 * [workSpec] is the work it runs. app.common.WorkProcessor keeps these by work id; the foreground
 * move (ad.display.SwitchAction kind 2) reads the work's spec from it.
 */
class CacheEntry(@JvmField val workSpec: WorkSpec)
