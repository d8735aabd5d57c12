package app.listeners;

import android.view.View;

import com.jaltazo.videomaster.videocreator.selnetro.ActivityLocal;

public final class BackPressListener implements View.OnClickListener {
    public final ActivityLocal activity;

    public BackPressListener(ActivityLocal activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
