package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LoginBindingBase extends ViewDataBinding {
  public final CardView cardPrimary;

  public final CardView cardSecondary;

  public final RelativeLayout rlLoader;

  public final TextView tvPrivacy;

  public final TextView tvVersion;

  /**
   * cardPrimary and cardSecondary are both CardView, and tvPrivacy and tvVersion both TextView, so
   * passing either pair in swapped order compiles but attaches the wrong view.
   */
  public LoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardPrimary, CardView cardSecondary, ImageView ivLogo, LottieAnimationView lottieLoader,
      RelativeLayout rlLoader, TextView tvPrivacy, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPrimary = cardPrimary;
    this.cardSecondary = cardSecondary;
    this.rlLoader = rlLoader;
    this.tvPrivacy = tvPrivacy;
    this.tvVersion = tvVersion;
  }
}
