// Stand-in for androidx.appcompat's AppCompatRadioButton (minified name): a plain RadioButton.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class t_2 extends RadioButton {
    public t_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
