/*
 * Exposes the quiz screen's views as final, typed fields that the constructor fills once from
 * views the concrete subclass casts out of its mapped bindings array. The constructor first passes
 * the binding component, root and local field count to ViewDataBinding, then assigns the fields.
 * The parameter types and order decide which cast in QuizBindingImpl lands in which field. Because
 * of that, this class and that cast list have to change together.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Strongly-typed binding wrapper for the quiz screen layout.
 */
public abstract class QuizLayoutBinding extends ViewDataBinding {
    /**
     * bt5050 is typed RelativeLayout to match the cast of slot 15 in QuizBindingImpl. Changing one
     * type without the other fails when the binding is constructed.
     */
    public final RelativeLayout bt5050;
    public final CardView cvA;
    public final CardView cvB;
    public final CardView cvBack;
    public final CardView cvC;
    public final CardView cvD;
    public final CardView cvNext;
    public final CardView cvPopupCancel;
    public final CardView cvPopupConfirm;
    public final CardView cvPopupConfirmFifty;
    public final LinearLayout llFiftyInfo;
    public final LinearLayout llOptions;
    public final LinearLayout llWatchFifty;
    public final LottieAnimationView lottieCoin;
    public final LottieAnimationView lottieView;
    public final ProgressBar progressBar;
    public final RelativeLayout rlAdContainer;
    public final RelativeLayout rlLoader;
    public final RelativeLayout rlPopup;
    public final RelativeLayout rlPopupFifty;
    public final TextView tvA;
    public final TextView tvB;
    public final TextView tvC;
    public final TextView tvCount;
    public final TextView tvCountdown;
    public final TextView tvD;
    public final TextView tvFiftyCount;
    public final TextView tvPopup;
    public final TextView tvPopupFifty;
    public final TextView tvQuestion;
    public final TextView tvRewardCount;

    /**
     * The 36 view parameters run in alphabetical order of their names rather than slot order, and
     * QuizBindingImpl's casts follow the same order. For example, tvCount is the 29th parameter
     * and receives slot 2. Neighbours of the same type, such as cvPopupCancel and cvPopupConfirm,
     * swap silently if only one side is reordered.
     */
    public QuizLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout bt5050, CardView cvA, CardView cvB, CardView cvBack, CardView cvC, CardView cvD, CardView cvDialogue, CardView cvDialogueF, CardView cvNext, CardView cvPopupCancel, CardView cvPopupConfirm, CardView cvPopupConfirmFifty, ImageView ivInfo, LinearLayout llFiftyInfo, LinearLayout llOptions, LinearLayout llTop, LinearLayout llWatchFifty, LottieAnimationView lottieCoin, LottieAnimationView lottieLoader, LottieAnimationView lottieView, ProgressBar progressBar, RelativeLayout rlAdContainer, RelativeLayout rlLoader, RelativeLayout rlPopup, RelativeLayout rlPopupFifty, TextView tvA, TextView tvB, TextView tvC, TextView tvCount, TextView tvCountdown, TextView tvD, TextView tvFiftyCount, TextView tvPopup, TextView tvPopupFifty, TextView tvQuestion, TextView tvRewardCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bt5050 = bt5050;
        this.cvA = cvA;
        this.cvB = cvB;
        this.cvBack = cvBack;
        this.cvC = cvC;
        this.cvD = cvD;
        this.cvNext = cvNext;
        this.cvPopupCancel = cvPopupCancel;
        this.cvPopupConfirm = cvPopupConfirm;
        this.cvPopupConfirmFifty = cvPopupConfirmFifty;
        this.llFiftyInfo = llFiftyInfo;
        this.llOptions = llOptions;
        this.llWatchFifty = llWatchFifty;
        this.lottieCoin = lottieCoin;
        this.lottieView = lottieView;
        this.progressBar = progressBar;
        this.rlAdContainer = rlAdContainer;
        this.rlLoader = rlLoader;
        this.rlPopup = rlPopup;
        this.rlPopupFifty = rlPopupFifty;
        this.tvA = tvA;
        this.tvB = tvB;
        this.tvC = tvC;
        this.tvCount = tvCount;
        this.tvCountdown = tvCountdown;
        this.tvD = tvD;
        this.tvFiftyCount = tvFiftyCount;
        this.tvPopup = tvPopup;
        this.tvPopupFifty = tvPopupFifty;
        this.tvQuestion = tvQuestion;
        this.tvRewardCount = tvRewardCount;
    }
}
