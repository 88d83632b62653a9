/*
 * Runs one of three deferred actions chosen by kind. Kind 0 hides a loading overlay given a
 * container, a layout and an animation view. Kind 1 runs a proceed action and reports false when
 * AdManager does not allow showing loading, then sets that flag. Any other kind records
 * WorkManager progress for a work id inside a database transaction. The three object fields hold
 * that kind's inputs in order, so callers must pass matching types or the casts fail.
 */
package app.location;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.work.Data;
import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkProgressDao;
import androidx.work.impl.model.WorkSpec;

import app.ads6.AdManager;
import app.workprogress.ProgressUpdater;

import com.airbnb.lottie.LottieAnimationView;

import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredAction implements Function0<Unit> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public DeferredAction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Always builds a kind 1 action, with proceed, activity and onResult placed in first, second
     * and third.
     */
    public DeferredAction(Function0 proceed, Activity activity, int mode, Function1 onResult) {
        super();
        this.kind = 1;
        this.first = proceed;
        this.second = activity;
        this.third = onResult;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                LinkedHashMap pendingCallbacks = LoadingOverlay.pendingCallbacks;
                ViewGroup container = (ViewGroup) this.first;
                ViewGroup layout = (ViewGroup) this.second;
                LottieAnimationView anim = (LottieAnimationView) this.third;
                LoadingOverlay.hideLoading(container, layout, anim);
                return Unit.INSTANCE;
            case 1:
                Function0 proceed = (Function0) this.first;
                // When loading may not be shown, proceed runs directly and any Exception it throws
                // is ignored. Ad state is then refreshed and onResult receives false.
                if (!AdManager.canShowLoading) {
                    try {
                        proceed.invoke();
                    } catch (Exception e) {
                    }
                    AdManager.refreshAdState();
                    ((Function1) this.third).invoke(Boolean.FALSE);
                }

                // Reached on both paths, so the flag is true after every kind 1 run.
                AdManager.canShowLoading = true;
                return Unit.INSTANCE;
            default:
                ProgressUpdater processor = (ProgressUpdater) this.first;
                processor.getClass();
                UUID id = (UUID) this.second;
                String idS = id.toString();
                Logger instance = Logger.get();
                String tag = ProgressUpdater.TAG;
                id.toString();
                Data progress = (Data) this.third;
                Objects.toString(progress);

                instance.getClass();

                WorkDatabase db = processor.workDatabase;
                // The outer transaction wraps both the spec lookup and the progress insert.
                db.beginTransaction();

                try {
                    WorkSpec spec = db.workSpecDao().getWorkSpec(idS);
                    if (spec != null) {
                        // Progress is stored only for RUNNING work. Any other state is logged at
                        // debug level and dropped, while the transaction still commits.
                        if (spec.state == WorkInfo.State.RUNNING) {
                            WorkProgress progressEvent =
                                    new WorkProgress(idS, progress);
                            WorkProgressDao progressDao = db.workProgressDao();

                            // The insert runs in its own nested transaction on the concrete
                            // database, which requires the cast to WorkDatabase_Impl.
                            WorkDatabase_Impl database = (WorkDatabase_Impl) db;
                            database.assertNotSuspendingTransaction();
                            database.beginTransaction();

                            try {
                                progressDao.insert(progressEvent);
                                database.setTransactionSuccessful();
                            } finally {
                                database.endTransaction();
                            }
                        } else {
                            Logger.get().debug(
                                    tag, "Ignoring setProgressAsync(...). WorkSpec (" + idS + ") is not in a RUNNING state.");
                        }

                        // Commits the outer transaction whenever the spec exists, whether or not
                        // progress was written.
                        db.setTransactionSuccessful();
                    } else {
                        // A missing spec means the work has already finished, so this is treated
                        // as an illegal state.
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                } catch (Throwable error) {
                    // On any failure the outer transaction is ended once in the finally block and
                    // the error is rethrown, which skips the endTransaction below.
                    try {
                        Logger.get().getClass();
                        throw error;
                    } finally {
                        db.endTransaction();
                    }
                }

                db.endTransaction();
                // Unlike the other kinds, this branch returns null rather than Unit.
                return null;
        }
    }
}
