// Stand-in for Glide's RequestBuilder (minified names): loads a video frame into an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

public class g_2<R> {
    public final Context context;
    /** The model (a Uri string), whether it is set, and the transition options. */
    public Object U;
    public boolean W;
    public i_2 T;
    public u3.e options = new u3.e();

    public g_2(b_2 glide, h_2 manager, Class<R> resourceClass, Context context) {
        this.context = context;
    }

    /** apply(options) */
    public g_2<R> t(u3.e requestOptions) {
        options.values.putAll(requestOptions.values);
        return this;
    }

    /** into(view): the frame at the frame-time option (µs) of the model. */
    public void v(ImageView view) {
        // Decodes on the calling thread, whereas Glide loads asynchronously.
        if (!W || U == null) return;
        Object time = options.values.get(l3.c0_2.d);
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(context, Uri.parse(String.valueOf(U)));
            Bitmap frame = r.getFrameAtTime(time == null ? -1 : (Long) time);
            if (frame != null) view.setImageBitmap(frame);
            r.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
