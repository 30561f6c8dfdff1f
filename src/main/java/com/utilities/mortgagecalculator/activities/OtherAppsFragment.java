/*
 * Shows a screen promoting another app, where an image button and a regular button both open the
 * same Play Store listing through a VIEW intent. If starting the activity throws, for example when
 * nothing can handle the link, a long toast with an apology is shown instead.
 */
package com.utilities.mortgagecalculator.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bodymassindex.bmicalculator.R;

public class OtherAppsFragment extends Fragment {
    /**
     * Both buttons are looked up again on each onCreateView and are only used to attach the
     * listeners.
     */
    private Button getMp3PlayerButton;
    private ImageButton mp3PlayerButton;

    public OtherAppsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView =  inflater.inflate(R.layout.fragment_other_app, container, false);

        mp3PlayerButton = rootView.findViewById(R.id.btnMp3Player);
        getMp3PlayerButton = rootView.findViewById(R.id.btnGetMp3Player);


        mp3PlayerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // An https link with the VIEW action lets Android open it in the store app or
                    // a browser; when nothing can handle it, the catch below shows the toast.
                    startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.musicplayer.mp3player.bestmusicplayer")));
                } catch (Exception e) {
                    // The toast uses the application context taken from getActivity().
                    Toast.makeText(getActivity().getApplicationContext(), "An error has occurred, sorry for the inconveniences.", Toast.LENGTH_LONG).show();
                }
            }
        });


        getMp3PlayerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Same target as the image button, so both controls behave identically.
                    startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.musicplayer.mp3player.bestmusicplayer")));
                } catch (Exception e) {
                    // Same fallback message as the image button's handler.
                    Toast.makeText(getActivity().getApplicationContext(), "An error has occurred, sorry for the inconveniences.", Toast.LENGTH_LONG).show();
                }
            }
        });

        return rootView;
    }
}
