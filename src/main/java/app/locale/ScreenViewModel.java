package app.locale;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ScreenViewModel extends ViewModel {
    /**
     * Created with the model and never reassigned, so every reader sees the same instance.
     */
    public final MutableLiveData state = new MutableLiveData();

    /** [state] under the name the language picker observes: the list of languages to show. */
    public MutableLiveData getResultLiveData() {
        return state;
    }

    /**
     * Builds the language list (the app's own choice first when [customLocale]) and posts it to
     * [state]; runs on the caller's thread, which the picker keeps off the main thread.
     */
    public void loadLanguages(boolean customLocale) {
        try {
            kotlinx.coroutines.BuildersKt.<kotlin.Unit>runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> new LanguageListLoader(this, customLocale).load(continuation));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
