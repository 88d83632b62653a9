package startup

import android.os.Handler
import android.os.Looper

/**
 * The handler the launch screen (LacnitActivity) posts its delayed steps to: a handler on the main
 * looper. InitTask(9) creates it on first use.
 */
class LaunchHandler : Handler(Looper.getMainLooper())
