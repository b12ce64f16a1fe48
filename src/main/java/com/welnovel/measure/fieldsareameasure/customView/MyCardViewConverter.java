/*
 * Card view with no description: it inflates my_card_view_converter into itself and sets only the
 * title and icon. It reuses the MyCardView attribute set, so option_des may appear in XML but is
 * never read.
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

public class MyCardViewConverter extends LinearLayout {
    TextView name;
    ImageView image;
    LinearLayout container;

    public MyCardViewConverter(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * Code-only path with no attributes, so the title and icon keep whatever the layout file sets.
     */
    private void init() {
        inflate(getContext(), R.layout.my_card_view_converter, this);
        name = findViewById(R.id.option_name);
        image = findViewById(R.id.option_image);
        container = findViewById(R.id.container_card_view);
    }

    public MyCardViewConverter(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);

    }

    //attrs that has values is coming from layout file
    //styleable.MyCardView are the attributes in xml files
    //path -> values-> attrs
    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.my_card_view_converter, this);
        // As in init(AttributeSet) of the other cards, defStyleAttr is not passed here. An unset
        // option_text or option_icon gives null, clearing that view's text or image.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MyCardView);
        name = findViewById(R.id.option_name);
        image = findViewById(R.id.option_image);
        container = findViewById(R.id.container_card_view);
        name.setText(typedArray.getString(R.styleable.MyCardView_option_text));
        Drawable drawableImage = typedArray.getDrawable(R.styleable.MyCardView_option_icon);
        image.setImageDrawable(drawableImage);
        // Comes after both reads because the array cannot be used once recycled.
        typedArray.recycle();


    }

    public MyCardViewConverter(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
}
