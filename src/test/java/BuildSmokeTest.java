import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.ExtrasSetting.VerticalTextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {
    @Test
    public void verticalTextSwapsWidthAndHeight() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VerticalTextView view = new VerticalTextView(activity, null);
        view.setText("Bass");
        view.measure(0, 0);
        assertEquals(true, view.getMeasuredHeight() > view.getMeasuredWidth());
        assertEquals(com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R.string.app_name,
                com.karumi.dexter.R.string.app_name);
    }
}
