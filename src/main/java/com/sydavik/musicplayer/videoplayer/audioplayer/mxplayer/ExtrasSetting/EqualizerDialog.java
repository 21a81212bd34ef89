/*
 * Builds an equalizer dialog on the global output mix. The constructor inflates the layout, wires
 * up to five band sliders, a bass dial and a preset spinner, creates the Equalizer and BassBoost
 * effects, and hides unused slider slots. Slider positions 0–100 map linearly onto the equalizer's
 * millibel range, with 50 at the middle. syncSliders pushes effect levels to the sliders, and
 * onProgressChanged pushes slider moves back to the effect. Choosing a preset writes its band
 * levels, resets bass boost, resyncs the sliders and stores the choice in SharedPreferences, which
 * the next constructor reads to put that preset first. The effect, sliders and level range are
 * static, so each new dialog replaces those of the previous one.
 */
package com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.ExtrasSetting;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoViewActivity;

import java.util.Arrays;

public final class EqualizerDialog extends AlertDialog implements SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener, CircularSeekBar.OnValueChangeListener {
    public static Button enableButton;
    public static Equalizer equalizer;
    public static int bandCount;
    public static BassBoost bassBoost;
    public static CircularSeekBar bassBoostBar;
    /**
     * Until an equalizer supplies its range, min and max stay 0 and 100, so the divisor in
     * syncSliders is 100 rather than zero.
     */
    public static int maxBandLevel = 100;
    public static int minBandLevel;
    /**
     * Rebuilt on each preset selection: nine rows, one per preset in the original presetNames
     * order, each holding five band levels in millibels.
     */
    public static int[][] presetBandLevels;
    /**
     * Static so the static syncSliders can reach the sliders; each constructed dialog overwrites
     * these slots.
     */
    public static final SeekBar[] bandSliders = new SeekBar[5];
    public final Spinner presetSpinner;
    public final SharedPreferences preferences;
    public final TextView[] bandLabels = new TextView[5];
    public SharedPreferences.Editor editor;
    public Context context = null;
    public View view = null;
    public TextView bassLabel = null;
    public final TextView selectTypeLabel;
    /**
     * A name's index in this original order is its row in presetBandLevels; the constructor may
     * swap the saved preset into index 0.
     */
    public final String[] presetNames = new String[]{"Normal", "HipHop", "Rock", "Dance", "Pop", "Latin", "Metal", "Classical", "Flat"};
    /**
     * Counts only the first spinner callback; once it reaches 1, later selections are stored as
     * the remembered preset.
     */
    public int selectionCount = 0;
    public boolean loaded = false;

    public EqualizerDialog(VideoViewActivity videoViewActivity) {
        super(videoViewActivity);
        this.context = videoViewActivity;
        View inflate = LayoutInflater.from(videoViewActivity).inflate(R.layout.equalizer, null);
        this.view = inflate;
        // Width wraps the content and height is fixed at 400 pixels.
        inflate.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, 400));
        setView(inflate);
        enableButton = (Button) inflate.findViewById(R.id.enabled);
        this.selectTypeLabel = (TextView) inflate.findViewById(R.id.Select_Type);
        bassBoostBar = inflate.findViewById(R.id.bass_boost);
        bassBoostBar.setOnSeekBarChangeListener(this);
        this.bassLabel = (TextView) inflate.findViewById(R.id.bass_boost_label);
        bandSliders[0] = (SeekBar) inflate.findViewById(R.id.slider_1);
        this.bandLabels[0] = (TextView) inflate.findViewById(R.id.slider_label_1);
        bandSliders[1] = (SeekBar) inflate.findViewById(R.id.slider_2);
        this.bandLabels[1] = (TextView) inflate.findViewById(R.id.slider_label_2);
        bandSliders[2] = (SeekBar) inflate.findViewById(R.id.slider_3);
        this.bandLabels[2] = (TextView) inflate.findViewById(R.id.slider_label_3);
        bandSliders[3] = (SeekBar) inflate.findViewById(R.id.slider_4);
        this.bandLabels[3] = (TextView) inflate.findViewById(R.id.slider_label_4);
        bandSliders[4] = (SeekBar) inflate.findViewById(R.id.slider_5);
        this.bandLabels[4] = (TextView) inflate.findViewById(R.id.slider_label_5);
        this.presetSpinner = inflate.findViewById(R.id.spinner1);
        // The spinner, the sliders and the bass dial start disabled, and their labels start
        // greyed.
        this.presetSpinner.setEnabled(false);
        bandSliders[0].setEnabled(false);
        bandSliders[1].setEnabled(false);
        bandSliders[2].setEnabled(false);
        bandSliders[3].setEnabled(false);
        bandSliders[4].setEnabled(false);
        this.bandLabels[0].setTextColor(Color.parseColor("#ffbbbbb1"));
        this.bandLabels[1].setTextColor(Color.parseColor("#ffbbbbb1"));
        this.bandLabels[2].setTextColor(Color.parseColor("#ffbbbbb1"));
        this.bandLabels[3].setTextColor(Color.parseColor("#ffbbbbb1"));
        this.bandLabels[4].setTextColor(Color.parseColor("#ffbbbbb1"));
        this.bassLabel.setTextColor(Color.parseColor("#ffbbbbb1"));
        bassBoostBar.setEnabled(false);
        enableButton.setOnClickListener(new listeners.EnableClickListener(this));
        this.presetSpinner.setOnItemSelectedListener(new PresetSelectedListener());
        ArrayAdapter adapter = new ArrayAdapter(videoViewActivity, android.R.layout.simple_spinner_item, this.presetNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.presetSpinner.setAdapter(adapter);
        try {
            // Priority 0 on audio session 0, the global output mix. A failure is only logged,
            // which is why the code below tests equalizer for null.
            equalizer = new Equalizer(0, 0);
        } catch (Exception unused) {
            Log.e("love ", "pakistan");
        }
        if (equalizer != null) {
            equalizer.setEnabled(true);
            // The dialog has five sliders, so at most five bands are controlled.
            bandCount = Math.min(equalizer.getNumberOfBands(), 5);
            // Element 0 is the lowest and element 1 the highest band level in millibels, for
            // example -1500 and 1500.
            short[] bandLevelRange = equalizer.getBandLevelRange();
            minBandLevel = bandLevelRange[0];
            maxBandLevel = bandLevelRange[1];
            for (int i = 0; i < bandCount && i < 5; i++) {
                // Band edges are in milliHertz. 30000 and 120000 give the label "30Hz-120Hz    0",
                // where the trailing number is the shown level.
                int[] bandFreqRange = equalizer.getBandFreqRange((short) i);
                bandSliders[i].setOnSeekBarChangeListener(this);
                this.bandLabels[i].setText(formatFrequency(bandFreqRange[0]) + "-" + formatFrequency(bandFreqRange[1]) + "    " + 0);
            }
        }
        // Unused slots are hidden; with no equalizer all five are hidden.
        for (int i2 = bandCount; i2 < 5; i2++) {
            bandSliders[i2].setVisibility(View.GONE);
            this.bandLabels[i2].setVisibility(View.GONE);
        }
        // Bass boost may be unsupported as well; bassBoost is then null and the dial moves alone.
        try {
            bassBoost = new BassBoost(0, 0);
        } catch (Exception unsupported) {
            bassBoost = null;
        }
        // Runs after bandCount, the level range and bassBoost are set, because syncSliders reads
        // all of them.
        EqualizerDialog.syncSliders();
        this.preferences = this.context.getSharedPreferences("mp4", Context.MODE_PRIVATE);
        // -1 means no preset has been saved yet.
        int savedRow = this.preferences.getInt("slt", -1);
        if (savedRow != -1) {
            // Move the saved preset name to the first spinner position
            this.presetNames[0] = this.presetNames[savedRow];
            this.presetNames[savedRow] = "Normal";
        }
    }

    /**
     * Maps each band level onto 0–100 around 50: with range -1500..1500, level 600 gives
     * 600*100/3000+50 = 70 and level 0 gives 50. With no equalizer every slider goes to 50. The
     * bass dial is reset to 50, and the enable button is clickable only while the equalizer is
     * enabled.
     */
    @TargetApi(9)
    public static void syncSliders() {
        for (int i = 0; i < bandCount; i++) {
            int level = equalizer != null ? equalizer.getBandLevel((short) i) : 0;
            // setProgress can call onProgressChanged, which writes the level back; 70 maps to
            // 3000*70/100-1500 = 600, the same level.
            bandSliders[i].setProgress(((level * 100) / (maxBandLevel - minBandLevel)) + 50);
        }
        bassBoostBar.setProgress(50);
        enableButton.setClickable(equalizer != null && equalizer.getEnabled());
    }

    /**
     * Input is in milliHertz. Below 1000 it returns an empty string, below 1,000,000 whole hertz
     * (60000 gives "60Hz"), and otherwise whole kilohertz (14000000 gives "14kHz"). Integer
     * division truncates fractions.
     */
    public static String formatFrequency(int i) {
        if (i < 1000) {
            return "";
        }
        if (i < 1000000) {
            return String.valueOf(i / 1000) + "Hz";
        }
        return String.valueOf(i / 1000000) + "kHz";
    }

    /**
     * Value 0 turns bass boost off, and a positive value turns it on at that strength. The label
     * updates even when BassBoost is unsupported.
     */
    @SuppressLint({"NewApi"})
    public final void onBassBoostChanged(CircularSeekBar seekBar, int value) {
        if (seekBar == bassBoostBar) {
            if (bassBoost != null) {
                bassBoost.setEnabled(value > 0);
                bassBoost.setStrength((short) value);
            }
            this.bassLabel.setText("Bass  " + value);
        }
    }

    @Override
    @TargetApi(9)
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (compoundButton == enableButton) {
            equalizer.setEnabled(z);
        }
    }

    @Override
    @SuppressLint({"NewApi"})
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        String frequencyText;
        if (equalizer != null) {
            int level = (((maxBandLevel - minBandLevel) * progress) / 100) + minBandLevel;
            for (int band = 0; band < bandCount; band++) {
                if (bandSliders[band] == seekBar) {
                    equalizer.setBandLevel((short) band, (short) level);
                    // Keeps the frequency part, the text before the first space, and appends the
                    // new level.
                    frequencyText = this.bandLabels[band].getText().toString().split(" ")[0];
                    this.bandLabels[band].setText(frequencyText + "    " + level);
                    return;
                }
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public final class PresetSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            // Rows follow the original order of presetNames. The constructor may have swapped the
            // saved preset (now at position 0) with Normal (row 0), so position 0 takes the row
            // of Normal's position and Normal takes row 0.
            int row = position == 0 ? Arrays.asList(presetNames).indexOf("Normal") : presetNames[position].equals("Normal") ? 0 : position;
            // Columns are bands 0–4 in millibels. Rows run Normal through Flat in the original
            // name order.
            presetBandLevels = new int[9][5];
            presetBandLevels[0][0] = 600;
            presetBandLevels[0][1] = 200;
            presetBandLevels[0][2] = 0;
            presetBandLevels[0][3] = 200;
            presetBandLevels[0][4] = 600;
            presetBandLevels[1][0] = 1100;
            presetBandLevels[1][1] = 600;
            presetBandLevels[1][2] = 0;
            presetBandLevels[1][3] = 600;
            presetBandLevels[1][4] = 1100;
            presetBandLevels[2][0] = 1100;
            presetBandLevels[2][1] = 600;
            presetBandLevels[2][2] = -200;
            presetBandLevels[2][3] = 600;
            presetBandLevels[2][4] = 1100;
            presetBandLevels[3][0] = 1200;
            presetBandLevels[3][1] = 0;
            presetBandLevels[3][2] = 400;
            presetBandLevels[3][3] = 800;
            presetBandLevels[3][4] = 200;
            presetBandLevels[4][0] = -200;
            presetBandLevels[4][1] = 400;
            presetBandLevels[4][2] = 1000;
            presetBandLevels[4][3] = 200;
            presetBandLevels[4][4] = -400;
            presetBandLevels[5][0] = 1200;
            presetBandLevels[5][1] = 400;
            presetBandLevels[5][2] = -600;
            presetBandLevels[5][3] = 200;
            presetBandLevels[5][4] = 1400;
            presetBandLevels[6][0] = 800;
            presetBandLevels[6][1] = 200;
            presetBandLevels[6][2] = 1500;
            presetBandLevels[6][3] = 600;
            presetBandLevels[6][4] = 0;
            presetBandLevels[7][0] = 1100;
            presetBandLevels[7][1] = 600;
            presetBandLevels[7][2] = -400;
            presetBandLevels[7][3] = 800;
            presetBandLevels[7][4] = 800;
            presetBandLevels[8][0] = 0;
            presetBandLevels[8][1] = 0;
            presetBandLevels[8][2] = 0;
            presetBandLevels[8][3] = 0;
            presetBandLevels[8][4] = 0;
            if (equalizer != null) {
                // Only the first bandCount columns are applied, so on devices with fewer bands the
                // remaining columns are ignored.
                for (int i2 = 0; i2 < bandCount; i2++) {
                    equalizer.setBandLevel((short) i2, (short) presetBandLevels[row][i2]);
                }
            }
            // Every preset switches bass boost off at strength 0; syncSliders then puts the dial
            // back to 50.
            if (bassBoost != null) {
                bassBoost.setEnabled(false);
                bassBoost.setStrength((short) 0);
            }
            EqualizerDialog.syncSliders();

            editor = preferences.edit();
            // Stores the display text at this position on every selection, including the first.
            editor.putString("showz", presetSpinner.getItemAtPosition(position).toString());
            editor.commit();
            // The first selection comes from the initial spinner setup and is not saved; the
            // preset's row is saved, which names it whatever its position.
            if (selectionCount >= 1) {
                editor.putInt("slt", row);
                editor.commit();
            } else {
                selectionCount = selectionCount + 1;
            }
        }

        @Override
        public final void onNothingSelected(AdapterView<?> adapterView) {
        }
    }

}
