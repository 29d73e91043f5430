/*
 * Shows one page of the home pager as a card with a random mid-tone background and an image
 * resource; tapping it opens a section and finishes the host activity. newInstance stores the
 * image id and page position in the arguments, onCreate reads them back, and onCreateView builds
 * the card and its click handler. Position 1 leads to the month section, 2 to the IQ section, and
 * any other value to the day section.
 */
package com.elnedor.learnmonthsdays;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

public final class HomeFragment extends Fragment {

    // Fields
    private Integer mContent = 0;
    private int position = 0;

    private RelativeLayout card;
    private ImageView title;

    /**
     * Fragments must be created here so that getArguments() in onCreate is non-null and holds both
     * keys.
     */
    public static HomeFragment newInstance(Integer content, int position, Context context) {

        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putInt("content", content);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContent and position come from the arguments, which the system restores with the
        // fragment, also after the process was killed.
        mContent = getArguments().getInt("content");
        position = getArguments().getInt("position");
        // Keeps this fragment instance across configuration changes of the host activity.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_home, container, false);

        // Each channel is floor(random * 128) + 64, so it falls between 64 and 191; a random value
        // of 0.5 gives 128. Staying clear of 0 and 255 keeps the card from being near black or
        // near white.
        int red = (int) (Math.floor(Math.random() * 128) + 64);
        int green = (int) (Math.floor(Math.random() * 128) + 64);
        int blue = (int) (Math.floor(Math.random() * 128) + 64);
        int color = Color.rgb(red, green, blue);

        card = rootView.findViewById(R.id.card);
        card.setBackgroundColor(color);

        title = rootView.findViewById(R.id.iv_image);
        title.setImageResource(mContent);

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0, and any value other than 1 or 2, falls through to the day section;
                // each branch finishes the host activity after starting the next screen.
                if (position == 1) {
                    Intent i = new Intent(getActivity(), MonthHomeActivity.class);
                    startActivity(i);
                    getActivity().finish();
                } else if (position == 2) {
                    Intent i = new Intent(getActivity(), IQHomeActivity.class);
                    startActivity(i);
                    getActivity().finish();
                } else {
                    Intent i = new Intent(getActivity(), DayHomeActivity.class);
                    startActivity(i);
                    getActivity().finish();
                }
            }
        });
        return rootView;
    }
}
