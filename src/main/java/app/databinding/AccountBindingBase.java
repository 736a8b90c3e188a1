/*
 * Holds the typed view references an account-form binding exposes, each assigned once in the
 * constructor from views the subclass takes out of its mapped array.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class AccountBindingBase extends ViewDataBinding {
  public final CardView cvSave;

  public final EditText etAddress;

  public final EditText etCity;

  public final EditText etFirstName;

  public final EditText etLandmark;

  public final EditText etLastName;

  public final EditText etPhone;

  public final EditText etPincode;

  public final EditText etState;

  public final EditText etUserName;

  public final ImageView ivBack;

  public final LinearLayout llUserName;

  public final ScrollView svAccount;

  /**
   * Parameters run in alphabetical order by name, and a subclass must pass its views in that
   * order. Nine of them are EditText, so a swapped pair compiles but attaches the wrong field.
   */
  public AccountBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvSave, EditText etAddress, EditText etCity, EditText etFirstName,
      EditText etLandmark, EditText etLastName, EditText etPhone, EditText etPincode,
      EditText etState, EditText etUserName, ImageView ivBack, LinearLayout llAccount,
      LinearLayout llToolbar, LinearLayout llUserName, ScrollView svAccount) {
    // ViewDataBinding sizes its table of observed fields from the local field count. The subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvSave = cvSave;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etFirstName = etFirstName;
    this.etLandmark = etLandmark;
    this.etLastName = etLastName;
    this.etPhone = etPhone;
    this.etPincode = etPincode;
    this.etState = etState;
    this.etUserName = etUserName;
    this.ivBack = ivBack;
    this.llUserName = llUserName;
    this.svAccount = svAccount;
  }
}
