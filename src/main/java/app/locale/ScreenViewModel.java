package app.locale;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ScreenViewModel extends ViewModel {
    /**
     * Created with the model and never reassigned, so every reader sees the same instance.
     */
    public final MutableLiveData state = new MutableLiveData();
}
