/*
 * Holds the invite screen's view references, each set once by the constructor from views the
 * subclass takes out of its mapped array.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class InviteBindingBase extends ViewDataBinding {
  public final CardView cvInvite;

  public final CardView cvSave;

  public final EditText etInvite;

  public final ImageView ivBack;

  public final RelativeLayout rlLoader;

  public final TextView tvInviteCode;

  /**
   * Two CardView and two TextView parameters sit side by side, so passing either pair in the wrong
   * order compiles but attaches the wrong view. llToolbar is typed RelativeLayout here, matching
   * the subclass's cast of slot 1.
   */
  public InviteBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvInvite, CardView cvSave, EditText etInvite, ImageView ivBack,
      RelativeLayout llToolbar, LottieAnimationView progressBar, RelativeLayout rlAdContainer,
      RelativeLayout rlLoader, TextView tvEmpty, TextView tvInviteCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvInvite = cvInvite;
    this.cvSave = cvSave;
    this.etInvite = etInvite;
    this.ivBack = ivBack;
    this.rlLoader = rlLoader;
    this.tvInviteCode = tvInviteCode;
  }
}
