/*
 * Turns a radio-button choice in the DurationFragment into a duration and passes it to the
 * fragment's listener, or shows a retry toast when no listener is attached.
 */
package app.fragment.listeners;

import SelneTro.photoeditor.videomaker.fragment.Movie.DurationFragment;

import android.widget.RadioGroup;
import android.widget.Toast;

import com.jaltazo.videomaster.videocreator.selnetro.R;

public final class DurationCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final DurationFragment fragment;

    public DurationCheckedListener(DurationFragment durationFragment) {
        this.fragment = durationFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        DurationFragment.DurationFragmentListener listener = fragment.listener;
        if (listener != null) {
            // Maps the checked radio button to a duration in milliseconds
            int duration;
            // Five ids are known. For example, checking rd25 sends 5000 and checking rd30 sends
            // 10000.
            switch (checkedId) {
                case R.id.rd10:
                    duration = 1000;
                    break;
                case R.id.rd15:
                    duration = 2000;
                    break;
                case R.id.rd20:
                    duration = 3000;
                    break;
                case R.id.rd25:
                    duration = 5000;
                    break;
                case R.id.rd30:
                    duration = 10000;
                    break;
                // An unknown id, including -1 when the group is cleared, returns with no listener
                // call and no toast.
                default:
                    return;
            }
            listener.onDurationSelect(duration);
        } else {
            // The toast appears whichever button was checked, because the id is not examined on
            // this path.
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.try_again), Toast.LENGTH_SHORT).show();
        }
    }
}
