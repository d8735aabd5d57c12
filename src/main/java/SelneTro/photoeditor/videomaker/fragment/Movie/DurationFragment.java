/*
 * Inflates a RadioGroup and hands its check changes to DurationCheckedListener. That listener gets
 * the fragment and, through it, the public listener field. The host sets that field, and it stays
 * null until then.
 */
package SelneTro.photoeditor.videomaker.fragment.Movie;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import app.fragment.listeners.DurationCheckedListener;

import com.jaltazo.videomaster.videocreator.selnetro.R;

/**
 * The slideshow's time-per-photo tool: radio buttons of 1 to 10 seconds.
 */
public class DurationFragment extends Fragment {

    /** Told of the chosen time per photo, in milliseconds. */
    public interface DurationFragmentListener {
        void onDurationSelect(int duration);
    }

    public DurationFragmentListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a RadioGroup, or this cast throws.
        RadioGroup view = (RadioGroup) inflater.inflate(R.layout.fragment_movie_duration, container, false);
        view.setOnCheckedChangeListener(new DurationCheckedListener(this));
        return view;
    }
}
