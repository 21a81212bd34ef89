/*
 * Handles the result of a video pick. On success with a URI it closes cropCutDialog, builds trim
 * options and hands an ActVideoTrimmer intent to the activity's videoPickLauncher. The URI goes
 * into the extras as a string, and the options go in as a JSON string. A null URI shows a toast,
 * and a failed or empty result only passes a message to androidx.lifecycle.g0_2.h.
 */
package ads.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonWriter;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.FolderListActivity;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.ActVideoTrimmer;

import extras.TrimExtras;
import trim.TrimOptions;

import java.io.IOException;
import java.io.StringWriter;

public final class VideoPickResultCallback implements androidx.activity.result.b_2 {
    public final FolderListActivity folderActivity;

    public VideoPickResultCallback(FolderListActivity folderActivity) {
        this.folderActivity = folderActivity;
    }

    @Override
    public final void a(Object obj) {
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;

        FolderListActivity activity = folderActivity;

        int resultCode = result.p;
        Intent data = result.q;

        if (resultCode == Activity.RESULT_OK && data != null) {
            if (data.getData() != null) {
                // The cut/crop dialog is closed only after a usable URI has arrived.
                activity.cropCutDialog.dismiss();
                androidx.lifecycle.g0_2.h("Video path:: " + data.getData());
                String uriString = String.valueOf(data.getData());

                TrimOptions config = new TrimOptions();
                // Trim type 1 is used with empty extras. The checks below reject an empty URI
                // string and trim types 0 and 4.
                config.trimType = 1;
                config.extras = new TrimExtras();

                if (uriString.isEmpty()) throw new IllegalArgumentException("VideoUri cannot be empty");
                if (config.trimType == 0) throw new NullPointerException("TrimType cannot be null");
                if (config.trimType == 4) throw new IllegalArgumentException("Used trim type is TrimType.MIN_MAX_DURATION.Give the min and max duration");

                Intent intent = new Intent(activity, ActVideoTrimmer.class);
                Gson gson = new Gson();
                Bundle bundle = new Bundle();
                bundle.putString("trim_video_uri", uriString);

                StringWriter writer = new StringWriter();
                try {
                    // The writer takes the gson instance's flags: HTML-safe, not lenient, no nulls.
                    JsonWriter jsonWriter = gson.newJsonWriter(writer);
                    gson.toJson(config, TrimOptions.class, jsonWriter);
                } catch (IOException e) {
                    // The IOException is wrapped in the unchecked JsonIOException so it propagates
                    // out of a method that declares none.
                    throw new JsonIOException(e);
                }

                // Both values are strings: the URI goes under trim_video_uri and the serialized
                // options under trim_video_option.
                bundle.putString("trim_video_option", writer.toString());
                intent.putExtras(bundle);
                // The trimmer intent goes to the same videoPickLauncher that
                // PickVideoChooserListener uses.
                activity.videoPickLauncher.j(intent);
            } else {
                Toast.makeText(activity, "video uri is null", Toast.LENGTH_SHORT).show();
            }
        } else {
            androidx.lifecycle.g0_2.h("takeVideoResultLauncher data is null");
        }
    }
}
