/*
 * Renders one page of a four-step illustrated guide, picking the page from the "int_data"
 * argument. onCreate reads the index before any view exists, and onViewCreated loads the matching
 * drawable with Glide and sets the caption and step number.
 */
package com.jaltazo.videomaster.videocreator.selnetro.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.jaltazo.videomaster.videocreator.selnetro.R;

public class HelpFragment extends Fragment {

    public ImageView backImage;
    public TextView socialTextTwo, socialTextOne;
    /**
     * Valid pages are 0 to 3; stepIndex stays 0 when no arguments are given.
     */
    public int stepIndex = 0;

    public HelpFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getInt returns 0 when the key is absent, so a bundle without "int_data" also shows the
        // first page.
        if (getArguments() != null) {
            this.stepIndex = getArguments().getInt("int_data");
        } else {
            this.stepIndex = 0;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_how_to_downloade, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.backImage = view.findViewById(R.id.imgBackImage);
        this.socialTextTwo = view.findViewById(R.id.txtSocialTwo);
        this.socialTextOne = view.findViewById(R.id.txtSocialone);

        // The number shown is the index plus one; for example int_data 2 loads img_fg_three,
        // captions it with t_click_det_btn and labels it "3".
        switch (stepIndex) {
            case 0:
                Glide.with(this).load(R.drawable.img_fg_one).into(backImage);
                this.socialTextTwo.setVisibility(View.VISIBLE);
                this.socialTextTwo.setText(getString(R.string.t_search_input_url));
                this.socialTextOne.setText("1");
                break;

            case 1:
                Glide.with(this).load(R.drawable.img_fg_two).into(backImage);
                this.socialTextTwo.setVisibility(View.VISIBLE);
                this.socialTextTwo.setText(getString(R.string.t_click_vid_play));
                this.socialTextOne.setText("2");
                break;

            case 2:
                Glide.with(this).load(R.drawable.img_fg_three).into(backImage);
                this.socialTextTwo.setVisibility(View.VISIBLE);
                this.socialTextTwo.setText(getString(R.string.t_click_det_btn));
                this.socialTextOne.setText("3");
                break;

            // The last page shows only the image, hiding both the caption and the step number.
            case 3:
                Glide.with(this).load(R.drawable.img_fg_four).into(backImage);
                this.socialTextTwo.setVisibility(View.GONE);
                this.socialTextOne.setVisibility(View.GONE);
                break;

            // Any index outside 0 to 3 loads no image and leaves both text views as the layout
            // inflates them.
            default:
                break;
        }
    }

}
