// Stand-in for cocosw BottomSheet (minified names as the code calls them): a dialog at the bottom listing a menu.
package com.cocosw.bottomsheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class h_2 extends Dialog {
    // the builder whose title and menu are shown
    public c_2 z;

    public h_2(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        if (z.c != null) {
            TextView title = row(z.c);
            title.setTypeface(null, Typeface.BOLD);
            list.addView(title);
        }
        for (int i = 0; i < z.a.size(); i++) {
            final MenuItem item = z.a.getItem(i);
            if (!item.isVisible()) continue;
            // Each row shows only the item's title, while the library's sheet also draws item
            // icons and can lay the items out as a grid.
            TextView row = row(item.getTitle());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (z.d != null) z.d.onClick(h_2.this, item.getItemId());
                    dismiss();
                }
            });
            list.addView(row);
        }
        setContentView(list);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    private TextView row(CharSequence text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.BLACK);
        view.setTextSize(16);
        view.setPadding(32, 20, 32, 20);
        return view;
    }

    // Builder
    public static class c_2 {
        public Menu a;
        public int b;
        public CharSequence c;
        public DialogInterface.OnClickListener d;

        public c_2(Activity activity) {
            a = new PopupMenu(activity, new View(activity)).getMenu();
        }
    }
}
