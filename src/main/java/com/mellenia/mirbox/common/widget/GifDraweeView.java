package com.mellenia.mirbox.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellenia.mirbox.R;

public class GifDraweeView extends SimpleDraweeView{

    /**
     * The constructors without attributes always load R.drawable.loading.
     */
    public GifDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
        loadResourceImage(R.drawable.loading);
    }
    public GifDraweeView(Context context) {
        super(context);
        loadResourceImage(R.drawable.loading);
    }

    public GifDraweeView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public GifDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GifDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        int resLoading = R.drawable.loading;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GifDraweeView);
            try {
                // Index 0 of the GifDraweeView styleable holds the drawable; when absent the
                // loading drawable is used.
                resLoading = ta.getResourceId(0,R.drawable.loading);
            } finally {
                ta.recycle();
            }
        }
        loadResourceImage(resLoading);
    }

    public final void loadResourceImage(int resLoading) {
        // In the layout editor no controller is set, so previews show the view empty.
        if(isInEditMode()){
            return;
        }
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setAutoPlayAnimations(true);
        builder.setUri("res://" + getContext().getPackageName() + "/" + resLoading);
        setController(builder.build());
    }

    /**
     * Replaces the current controller, so the new resource takes over the view.
     */
    public void setImgSrc(int resLoading){
        loadResourceImage(resLoading);
    }
}
