// Stand-in for vivo's ad SDK: the plain view an ad shows, a solid colour and a word.
package com.vivo.mobilead.unified.base;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class PlaceholderView extends TextView {
    public PlaceholderView(Context context, String word, int colour) {
        super(context);
        setText(word);
        setTextColor(Color.WHITE);
        setBackgroundColor(colour);
        setGravity(Gravity.CENTER);
        setPadding(48, 48, 48, 48);
    }
}
