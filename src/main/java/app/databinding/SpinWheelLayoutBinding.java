/*
 * Holds final, typed references to the spin wheel screen's views. The constructor sets each one
 * once from views that SpinWheelBindingImpl casts out of its mapped bindings array.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Strongly-typed binding wrapper for the spin wheel screen layout.
 *
 * <p>This generated class exposes the wheel image, spin button, result text and loader views.
 */
public abstract class SpinWheelLayoutBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final LottieAnimationView lottieCoin;
    public final LottieAnimationView lottieView;
    public final RelativeLayout rlAdContainer;
    public final RelativeLayout rlLoader;
    public final CardView spinBtn;
    public final TextView tvCount;
    public final TextView tvResult;
    /**
     * spinLabel receives slot 8, the view with id tvSpin, because its parameter sits where
     * SpinWheelBindingImpl passes bindings[8].
     */
    public final TextView spinLabel;
    public final ImageView wheel;

    /**
     * Order must match SpinWheelBindingImpl's casts exactly. ivBack, triangle and wheel are all
     * ImageViews, so only their position decides that ivBack gets slot 2 and wheel gets slot 5.
     */
    public SpinWheelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, LottieAnimationView lottieCoin, LottieAnimationView lottieLoader, LottieAnimationView lottieView, RelativeLayout rlAdContainer, RelativeLayout rlLoader, CardView spinBtn, ImageView triangle, TextView tvCount, TextView tvResult, TextView spinLabel, ImageView wheel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.lottieCoin = lottieCoin;
        this.lottieView = lottieView;
        this.rlAdContainer = rlAdContainer;
        this.rlLoader = rlLoader;
        this.spinBtn = spinBtn;
        this.tvCount = tvCount;
        this.tvResult = tvResult;
        this.spinLabel = spinLabel;
        this.wheel = wheel;
    }
}
