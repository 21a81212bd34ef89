/*
 * Whenever the switch changes, whether it is checked or unchecked, this makes the screen holder's
 * container visible; nothing here hides it again.
 */
package ads.ui;

import android.view.View;
import android.widget.CompoundButton;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.PrivacyScreen;

import binding.PrivacyViewHolder;

public final class PrivacyToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final PrivacyScreen screen;

    public PrivacyToggleListener(PrivacyScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onCheckedChanged(CompoundButton btn, boolean check) {
        PrivacyViewHolder holder = screen.holder;
        View container = null;
        // A screen whose holder or container is still null is left untouched, without error.
        if (holder != null) {
            container = holder.container;
        }
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
    }
}
