/*
 * A TextView that reads a font asset path from the customfont styleable in its XML attributes and
 * applies that font as its typeface.
 */
package bd.com.cslsoft.ncl.utility;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import bd.com.cslsoft.ncl.R;

public class CustomText extends TextView {
    public CustomText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this two-argument constructor exists, so the view is built from XML inflation with
        // attributes.
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        String fontname = null;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.customfont);
        int n = a.getIndexCount();
        // Only the attributes actually set in the XML are visited, and getIndex maps each one to
        // its styleable index.
        for ( int i = 0; i < n; ++i) {
            int attr = a.getIndex(i);

            switch (attr) {
                // index of the font asset attribute in customfont
                case 1:
                    fontname = a.getString(attr);
                    break;

            }
        }

        // Returns the TypedArray for reuse. The font name is read before this, because the array
        // must not be used afterwards.
        a.recycle();
        // Skipped in the layout editor preview. Any exception from createFromAsset, such as a
        // missing asset, is caught and the default typeface stays.
        if(!isInEditMode()) {
            Typeface myTypeFace;
            try {
                myTypeFace = Typeface.createFromAsset(this.getContext().getAssets(), fontname);
                setTypeface(myTypeFace);
            } catch(Exception e) {
                //Could not create typeface
            }

        }
    }
}
