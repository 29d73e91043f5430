/*
 * Shows the app's start menu as a horizontal carousel of three images. A tap on the center image
 * goes to the days, months or IQ screen, and a tap on the settings icon goes to the settings
 * screen. Every route goes through myIntent, which plays a short clip, starts the target activity
 * only when the clip completes, and then finishes this one. All routes share the myClick flag: the
 * first accepted tap clears it and the completion callback sets it again, so taps made while a
 * clip plays are ignored. Back opens a dialog that asks before leaving.
 */
package com.elnedor.learnmonthsdays;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mig35.carousellayoutmanager.CarouselLayoutManager;
import com.mig35.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.mig35.carousellayoutmanager.CenterScrollListener;
import com.mig35.carousellayoutmanager.DefaultChildSelectionListener;

import java.util.Random;

public class MainActivityNew extends AppCompatActivity {

    Preferences preferences;

    Typeface caviar_dreams, caviar_dreams_bold;
    RecyclerView mView;
    RelativeLayout mLayout;
    ImageView mSetting;

    /**
     * True while a tap may be acted on; myIntent clears it and each completion listener restores
     * it.
     */
    boolean myClick = true;
    /**
     * Holds the player for the clip of the current tap; each accepted tap replaces it, and its own
     * completion listener releases it.
     */
    MediaPlayer mp_object;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which look up views in this layout.
        setContentView(R.layout.activity_main_new);

        preferences = Preferences.getInstance(this);
        // exit_dialog applies caviar_dreams to its views, so the typeface has to be loaded here,
        // before back can be pressed.
        caviar_dreams = Typeface.createFromAsset(getAssets(), "fonts/caviar_dreams.ttf");
        caviar_dreams_bold = Typeface.createFromAsset(getAssets(), "fonts/caviar_dreams_bold.ttf");

        mView = findViewById(R.id.list_vertical);
        mLayout = findViewById(R.id.rl_layout);

        mSetting = findViewById(R.id.iv_setting);

        mSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 4 matches none of the carousel positions 0 to 2, so myIntent takes its last
                // branch, which plays the click clip and opens SettingActivity.
                myIntent(4);
            }
        });

        final MenuAdapter adapter = new MenuAdapter();
        // The true argument selects the carousel library's circular layout, so scrolling past the
        // last item wraps around to the first.
        initRecyclerView(mView, new CarouselLayoutManager(RecyclerView.HORIZONTAL, true), adapter);
    }

    private void initRecyclerView(RecyclerView recyclerView, CarouselLayoutManager layoutManager, final MenuAdapter adapter) {
        // After each layout pass, the zoom listener scales every item by its distance from the
        // center, so the centered image shows largest.
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        layoutManager.setMaxVisibleItems(3);

        recyclerView.setLayoutManager(layoutManager);

        // The adapter's item count is set once to three and never changes, so the list's own size
        // does not depend on its contents.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // enable center post scrolling
        recyclerView.addOnScrollListener(new CenterScrollListener());
        // enable center post touching on it and its neighbours
        DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClicked(final RecyclerView recyclerView, final CarouselLayoutManager carouselLayoutManager, final View v) {
                // The layout position is 0, 1 or 2, in the same order as MenuAdapter.mImages:
                // days, months, IQ.
                int position = recyclerView.getChildLayoutPosition(v);
                myIntent(position);

            }
        }, recyclerView, layoutManager);
        // advance the stored value of the item that became centered
        layoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
            @Override
            public void onCenterItemChanged(final int adapterPosition) {
                // The library reports INVALID_POSITION when no item is centered; using it as an
                // index into mPosition would throw.
                if (CarouselLayoutManager.INVALID_POSITION != adapterPosition) {
                    final int value = adapter.mPosition[adapterPosition];
                    // The ones digit keeps the item's index and the tens count how often it became
                    // centered: 1 becomes 1 + 10 * (0 + 1) = 11, then 11 becomes 1 + 10 * (1 + 1)
                    // = 21, and 0 becomes 10.
                    adapter.mPosition[adapterPosition] = (value % 10) + 10 * (value / 10 + 1);
                }
            }
        });
    }

    private void myIntent(final int position) {

        // A tap that arrives while a clip is still playing finds myClick false and does nothing,
        // so only one target screen is opened.
        if (myClick) {
            myClick = false;
            if (position == 0) {
                mp_object = MediaPlayer.create(MainActivityNew.this, R.raw.days_of_the_week);
                mp_object.start();
                mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // The listener releases its own player and resets the flag before
                        // switching screens; finish then takes the menu off the back stack.
                        mp.release();
                        myClick = true;
                        Intent intent = new Intent(MainActivityNew.this, DayHomeActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            } else if (position == 1) {
                mp_object = MediaPlayer.create(MainActivityNew.this, R.raw.months_of_the_year);
                mp_object.start();
                mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                        myClick = true;
                        Intent intent = new Intent(MainActivityNew.this, MonthHomeActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            } else if (position == 2) {
                mp_object = MediaPlayer.create(MainActivityNew.this, R.raw.iq_test);
                mp_object.start();
                mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                        myClick = true;
                        Intent intent = new Intent(MainActivityNew.this, IQHomeActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            } else {
                // Any position other than 0, 1 or 2 lands here; the settings icon reaches this
                // branch by passing 4.
                mp_object = MediaPlayer.create(MainActivityNew.this, R.raw.click);
                mp_object.start();
                mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                        myClick = true;
                        Intent intent = new Intent(MainActivityNew.this, SettingActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        }
    }

    /**
     * Fixed three-item adapter. mItemsCount must not exceed the length of mImages, because
     * onBindViewHolder indexes it by position.
     */
    private static final class MenuAdapter extends RecyclerView.Adapter<MenuViewHolder> {

        private final Random mRandom = new Random();
        /**
         * The order of this array decides what each carousel position shows, and so which branch
         * of myIntent a tap on it takes.
         */
        private final int[] mImages = {R.drawable.btn_days, R.drawable.btn_months, R.drawable.btn_iq};
        /**
         * Each entry starts equal to its index and is advanced by the item-selection listener in
         * initRecyclerView.
         */
        private final int[] mPosition = {0, 1, 2};

        private int mItemsCount;

        public MenuAdapter() {
            // Three is the length of mImages, so every position from 0 to 2 has an image.
            mItemsCount = 3;
        }

        @Override
        public MenuViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

            // attachToRoot is false because RecyclerView attaches the item view itself.
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false);
            return new MenuViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MenuViewHolder holder, int position) {
            Log.e("!!!!!!!!!", "onBindViewHolder: " + position);
            holder.mImage.setImageResource(mImages[position]);
        }

        @Override
        public int getItemCount() {
            return mItemsCount;
        }

        @Override
        public long getItemId(final int position) {
            // Ids are the positions; with this fixed list, each id stays tied to one image.
            return position;
        }
    }

    private static class MenuViewHolder extends RecyclerView.ViewHolder {
        ImageView mImage;

        public MenuViewHolder(final View itemView) {
            super(itemView);

            // The image view is looked up once per holder, so binding only swaps the drawable.
            mImage = itemView.findViewById(R.id.iv_image);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes the menu directly; leaving goes
        // through the dialog.
        exit_dialog();
    }

    public void exit_dialog() {
        final Dialog dialog = new Dialog(this);
        // The title must be removed before setContentView is called on the dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_alert_dialog);
        TextView tv_title = dialog.findViewById(R.id.tv_alert_title);
        Button b_ok = dialog.findViewById(R.id.b_ok);
        Button b_cancel = dialog.findViewById(R.id.b_cancel);

        tv_title.setTypeface(caviar_dreams);
        b_ok.setTypeface(caviar_dreams);
        b_cancel.setTypeface(caviar_dreams);

        b_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends the whole app process, not only this activity.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });

        b_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog and leaves the menu as it was.
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
