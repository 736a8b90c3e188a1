package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.api.ApiService;
import app.api.NetworkUtils;
import app.databinding.SpinWheelLayoutBinding;
import app.model.spin.SpinEntry;
import app.model.spin.SpinsResponse;
import app.spin.ui.SpinRequestCallback;
import app.util.CryptoUtil;
import app.util.PrefStore;

import com.google.gson.JsonObject;

import com.lanmedex.android.Activities.Spin.SpinActivity;
import com.lanmedex.android.AppController;

import java.math.BigInteger;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Handles both click targets of the spin screen; mode picks the action and host must be a
 * SpinActivity.
 */
public final class SpinClickHandler implements View.OnClickListener {
    // 0: spin button, 1: close button
    public final int mode;
    public final Object host;

    public SpinClickHandler(int mode, Object host) {
        this.mode = mode;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Integer num;
        int mode = this.mode;
        // Any mode other than 0 or 1 ends in throw null, which raises a NullPointerException.
        if (mode != 0) {
            if (mode == 1) {
                ((SpinActivity) this.host).finish();
                return;
            }
            throw null;
        }
        SpinActivity spinActivity = (SpinActivity) this.host;
        AlphaAnimation alphaAnimation = SpinActivity.fadeAnimation;
        // The fade animation is a shared static, so this 40 ms duration applies to every view that
        // uses it.
        alphaAnimation.setDuration(40L);
        spinActivity.getBinding().spinBtn.startAnimation(alphaAnimation);
        Context applicationContext = spinActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        // When offline, only a toast is shown and no request is made.
        if (NetworkUtils.isNetworkAvailable(applicationContext)) {
            List<SpinEntry> spins = SpinActivity.getSpinResponse().getSpins();
            if (spins != null) {
                num = Integer.valueOf(spins.size());
            } else {
                num = null;
            }
            // A missing spins list throws here, before the count is checked.
            if (num == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            int intValue = num.intValue();
            // A request is sent only while the spin count is from 0 to 9 inclusive; a count of 10
            // or more shows the "0 Spins left" toast.
            if (intValue >= 0 && 9 >= intValue) {
                SpinWheelLayoutBinding spinWheelLayoutBinding = spinActivity.binding;
                if (spinWheelLayoutBinding != null) {
                    RelativeLayout relativeLayout = spinWheelLayoutBinding.rlLoader;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.rlLoader");
                    // The loader becomes visible before the request and stays visible if no call
                    // is enqueued below.
                    relativeLayout.setVisibility(0);
                    Retrofit retrofit = ApiService.RetrofitModule.getRetrofit();
                    Intrinsics.checkNotNullExpressionValue(retrofit, "RetrofitModule.retrofit");
                    JsonObject jsonObject = new JsonObject();
                    PrefStore companion = PrefStore.INSTANCE;
                    Context applicationContext2 = spinActivity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext2, "applicationContext");
                    String string = companion.getString(applicationContext2, "userId");
                    // The stored userId must exist and be numeric; a missing value throws below,
                    // and a non-numeric one makes BigInteger throw NumberFormatException.
                    if (string != null) {
                        jsonObject.addProperty("userId", new BigInteger(string));
                        Context applicationContext3 = spinActivity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext3, "applicationContext");
                        jsonObject.addProperty("email", companion.getString(applicationContext3, "email"));
                        Context applicationContext4 = spinActivity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext4, "applicationContext");
                        jsonObject.addProperty("username", companion.getString(applicationContext4, "username"));
                        Context applicationContext5 = spinActivity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext5, "applicationContext");
                        jsonObject.addProperty("timezone", companion.getString(applicationContext5, "timezone"));
                        Context applicationContext6 = spinActivity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext6, "applicationContext");
                        jsonObject.addProperty("walletId", companion.getString(applicationContext6, "walletId"));
                        jsonObject.add("deviceInfo", AppController.Companion.getDeviceParams());
                        ApiService apiService = retrofit.create(ApiService.class);
                        Context applicationContext7 = spinActivity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext7, "applicationContext");
                        // The stored token is decrypted and sent with a "bearer " prefix.
                        Call<SpinsResponse> addSpin = apiService.addSpin(jsonObject, "bearer " + CryptoUtil.INSTANCE.decrypt(companion.getString(applicationContext7, "token")), StringsKt.replace(String.valueOf(CryptoUtil.INSTANCE.encrypt(AppController.Companion.apiSecret())), "\n", "", false));
                        // When addSpin returns null, nothing is enqueued and the loader stays
                        // visible.
                        if (addSpin != null) {
                            addSpin.enqueue(new SpinRequestCallback(spinActivity));
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Toast.makeText(spinActivity.getApplicationContext(), "0 Spins left", 1).show();
            return;
        }
        Toast.makeText(spinActivity.getApplicationContext(), "No Internet Connection :(", 1).show();
    }
}
