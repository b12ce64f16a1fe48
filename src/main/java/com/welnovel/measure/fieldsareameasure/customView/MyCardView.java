/*
 * Compound card view that inflates the my_card_view layout into itself and fills its title,
 * description and icon from the MyCardView XML attributes. The constructors used by layout
 * inflation read those attributes through init(AttributeSet), while the code-only constructor runs
 * init() and leaves the layout's own defaults.
 */
package com.welnovel.measure.fieldsareameasure.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnovel.measure.fieldsareameasure.R;

public class MyCardView extends LinearLayout {
    /**
     * References into the inflated layout, set by either init; if the layout lacks one of these
     * ids, that field stays null.
     */
    TextView name, description;
    ImageView image;
    LinearLayout container;

    public MyCardView(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.my_card_view, this);
        name = findViewById(R.id.option_name);
        description = findViewById(R.id.option_des);
        image = findViewById(R.id.option_image);
        container = findViewById(R.id.container_card_view);
    }

    public MyCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);

    }

    //attrs that has values is coming from layout file
    //styleable.MyCardView are the attributes in xml files
    //path -> values-> attrs
    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.my_card_view, this);
        // Values come from the tag and any style it names; the defStyleAttr given to the
        // three-argument constructor is not forwarded here, so a default style named by it is not
        // applied.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MyCardView);
        name = findViewById(R.id.option_name);
        description = findViewById(R.id.option_des);
        image = findViewById(R.id.option_image);
        container = findViewById(R.id.container_card_view);
        // An attribute missing from the XML gives null, which empties the text or removes the
        // image rather than keeping the layout's default.
        name.setText(typedArray.getString(R.styleable.MyCardView_option_text));
        description.setText(typedArray.getString(R.styleable.MyCardView_option_des));
        Drawable drawableImage = typedArray.getDrawable(R.styleable.MyCardView_option_icon);
        image.setImageDrawable(drawableImage);
        // Must follow all three reads, since the array cannot be read after it is recycled.
        typedArray.recycle();


    }

    public MyCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
}
