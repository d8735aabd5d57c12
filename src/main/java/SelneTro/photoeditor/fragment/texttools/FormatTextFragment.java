/*
 * Builds the bold, italic and underline checkboxes and gives each a check listener holding this
 * fragment, through which it reaches fragmentListener.
 */
package SelneTro.photoeditor.fragment.texttools;

import SelneTro.photoeditor.interfaces.FormatTextFragmentListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import app.text.listeners.FormatBoldCheckListener;
import app.text.listeners.FormatItalicCheckListener;
import app.text.listeners.FormatUnderlineCheckListener;

import com.jaltazo.videomaster.videocreator.selnetro.R;

/**
 * The text style tool: bold, italic and underline toggles.
 */
public class FormatTextFragment extends Fragment {
    public FormatTextFragmentListener fragmentListener;
    /**
     * Bold and italic boxes are kept as fields, unlike underline, so a listener can read both; the
     * activity's style codes 1 to 4 cover the four bold and italic combinations, while 5 and 6 set
     * and clear underline.
     */
    public CheckBox boldButton;
    public CheckBox italicButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_format, container, false);
        boldButton = view.findViewById(R.id.cb_bold);
        italicButton = view.findViewById(R.id.cb_italic);
        // Listeners are attached after both fields are set, so either listener can read the other
        // box.
        boldButton.setOnCheckedChangeListener(new FormatBoldCheckListener(this));
        italicButton.setOnCheckedChangeListener(new FormatItalicCheckListener(this));
        ((CheckBox) view.findViewById(R.id.cb_underline)).setOnCheckedChangeListener(new FormatUnderlineCheckListener(this));
        return view;
    }
}
