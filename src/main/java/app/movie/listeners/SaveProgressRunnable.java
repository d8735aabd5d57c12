/*
 * Runnable that writes save progress into the activity's wait label as the saving-video string, a
 * space and a whole percent.
 */
package app.movie.listeners;

import SelneTro.photoeditor.videomaker.activities.MovieSaveProgressCallback;

import com.jaltazo.videomaster.videocreator.selnetro.R;

public final class SaveProgressRunnable implements Runnable {
    public final int current;
    public final MovieSaveProgressCallback owner;
    public final int total;

    public SaveProgressRunnable(MovieSaveProgressCallback owner, int current, int total) {
        this.owner = owner;
        this.current = current;
        this.total = total;
    }

    @Override
    public final void run() {
        StringBuilder sb = new StringBuilder();
        // Float division, scaled and truncated: 37 of 120 gives 30.83, shown as 30; a total of 0
        // gives 100 for a positive current (capped below) and 0 when current is 0.
        int percent = (int) ((((float) current) / ((float) total)) * 100.0f);
        if (percent > 100) {
            percent = 100;
        }
        sb.append(percent);
        sb.append("%");
        owner.activity.tvWait.setText(owner.activity.getString(R.string.str_saving_video) + " " + sb.toString());
    }
}
