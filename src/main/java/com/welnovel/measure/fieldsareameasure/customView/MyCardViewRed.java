/*
 * Card view that behaves like MyCardView but inflates my_card_view_red. The same MyCardView
 * attributes (option_text, option_des, option_icon) fill this separate layout. XML inflation goes
 * through init(AttributeSet); the code-only constructor uses init().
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

public class MyCardViewRed extends LinearLayout {
    TextView name, description;
    ImageView image;
    LinearLayout container;

    public MyCardViewRed(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * Code-only path: the fields are looked up but nothing is set, so the title, description and
     * icon show the layout's defaults.
     */
    private void init() {
        inflate(getContext(), R.layout.my_card_view_red, this);
        name = findViewById(R.id.option_name);
        description = findViewById(R.id.option_des);
        image = findViewById(R.id.option_image);
        container = findViewById(R.id.container_card_view);
    }

    public MyCardViewRed(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);

    }

    //attrs that has values is coming from layout file
    //styleable.MyCardView are the attributes in xml files
    //path -> values-> attrs
    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.my_card_view_red, this);
        // Reads from the XML tag and its style only; defStyleAttr is not forwarded. Unset
        // attributes give null, which empties the text or removes the image.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MyCardView);
        name = findViewById(R.id.option_name);
        description = findViewById(R.id.option_des);
        image = findViewById(R.id.option_image);
        container = findViewById(R.id.container_card_view);
        name.setText(typedArray.getString(R.styleable.MyCardView_option_text));
        description.setText(typedArray.getString(R.styleable.MyCardView_option_des));
        Drawable drawableImage = typedArray.getDrawable(R.styleable.MyCardView_option_icon);
        image.setImageDrawable(drawableImage);
        // Releases the attribute array after all three reads, because reading it afterwards is not
        // allowed.
        typedArray.recycle();


    }

    public MyCardViewRed(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
}
