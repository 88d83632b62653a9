package app.locale;

import androidx.lifecycle.BBddB_2;
import androidx.lifecycle.dd688_2;

public final class ScreenViewModel extends dd688_2 {
    /**
     * Created with the model and never reassigned, so every reader sees the same instance.
     */
    public final BBddB_2 state = new BBddB_2();
}
