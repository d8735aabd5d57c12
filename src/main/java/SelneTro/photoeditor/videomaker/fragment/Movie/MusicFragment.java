package SelneTro.photoeditor.videomaker.fragment.Movie;

import SelneTro.photoeditor.videomaker.adaper.MusicAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.listeners.MusicAdapterListenerImpl;
import app.fragment.listeners.MusicClickListener;

import com.jaltazo.videomaster.videocreator.selnetro.R;

/**
 * The slideshow's music tool: the user's own audio ({@code imageView} marks it chosen) or a
 * built-in track.
 */
public class MusicFragment extends Fragment {

    /** Told of a built-in track by position, or that the user wants their own audio. */
    public interface MusicFragmentListener {
        /**
         * position indexes R.array.music_tracks as given to the adapter below.
         */
        void onTypeMusic(int position);

        void onCustomMusic();
    }

    public MusicFragmentListener listener;
    /**
     * Kept past onCreateView so the host can mark the user's own audio as chosen.
     */
    public ImageView imageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_music, container, false);
        imageView = view.findViewById(R.id.iv_custom_music);
        // onCustomMusic comes later, from CustomMusicAdListener once the ad is over.
        view.findViewById(R.id.tv_custom_music).setOnClickListener(new MusicClickListener(this));
        RecyclerView recyclerView = view.findViewById(R.id.rv_music);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Track order in the resource array is the position passed to onTypeMusic.
        recyclerView.setAdapter(new MusicAdapter(getResources().getStringArray(R.array.music_tracks), new MusicAdapterListenerImpl(this)));
        return view;
    }
}
