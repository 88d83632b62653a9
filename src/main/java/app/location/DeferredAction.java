package app.location;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import app.ads6.AdManager;
import app.workcore.WorkData;
import app.workcore.WorkLogger;
import app.workcore.WorkState;
import app.workprogress.ProgressUpdater;
import app.workstore.EntityInserter;
import app.workstore.WorkProgressRecord;
import app.workstore.WorkProgressStore;
import app.workstore.WorkSpecRecord;

import com.airbnb.lottie.LottieAnimationView;

import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredAction implements Function0 {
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

    public DeferredAction(Function0 proceed, Activity activity, int mode, Function1 onResult) {
        super();
        this.kind = 1;
        this.first = proceed;
        this.second = activity;
        this.third = onResult;
    }

    @Override
    public final Object invoke() {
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
                if (!AdManager.canShowLoading) {
                    try {
                        proceed.invoke();
                    } catch (Exception e) {
                    }
                    AdManager.refreshAdState();
                    ((Function1) this.third).invoke(Boolean.FALSE);
                }

                AdManager.canShowLoading = true;
                return Unit.INSTANCE;
            default:
                ProgressUpdater processor = (ProgressUpdater) this.first;
                processor.getClass();
                UUID id = (UUID) this.second;
                String idS = id.toString();
                WorkLogger instance = WorkLogger.get();
                String tag = ProgressUpdater.TAG;
                id.toString();
                WorkData progress = (WorkData) this.third;
                Objects.toString(progress);

                instance.getClass();

                WorkDatabase db = processor.workDatabase;
                db.BBB();

                try {
                    WorkSpecRecord spec = db.BddB8().getWorkSpec(idS);
                    if (spec != null) {
                        if (spec.state == WorkState.RUNNING) {
                            WorkProgressRecord progressEvent =
                                    new WorkProgressRecord(idS, progress);
                            WorkProgressStore progressDao = db.d6B6();

                            WorkDatabase_Impl database = (WorkDatabase_Impl)progressDao.database;
                            database.dBB86();
                            database.BBB();

                            try {
                                EntityInserter insertionAdapter =
                                        (EntityInserter)progressDao.inserter;
                                insertionAdapter.insert(progressEvent);
                                database.BBBdB();
                            } finally {
                                database.BBBd8();
                            }
                        } else {
                            WorkLogger.get().log(
                                    tag, "Ignoring setProgressAsync(...). WorkSpec (" + idS + ") is not in a RUNNING state.");
                        }

                        db.BBBdB();
                    } else {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                } catch (Throwable error) {
                    try {
                        WorkLogger.get().getClass();
                        throw error;
                    } finally {
                        db.BBBd8();
                    }
                }

                db.BBBd8();
                return null;
        }
    }
}
